// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's upload configuration, with only the members the project's code uses.
package com.dtf.face.config;

public class OSSConfig {
    public String BucketName;
    public String FileNamePrefix;
    public String chameleonFileNamePrefix;
    public boolean useOSSAsPossible;
}
