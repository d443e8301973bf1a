// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's validate content, with only the members the project's code uses.
package faceverify;

import com.dtf.face.network.model.Meta;

public class ValidateWrapper {
    public Meta meta;
}
