// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's file of a capture to upload, with only the members the project's code uses.
package faceverify;

import java.util.Map;

public class SubmitFile {
    public boolean isEvidence;
    public String fileName;
    public byte[] fileBytes;
    public Map<String, String> tags;
    public String fileKey;
    public String altFileKey;
    public boolean valid;
}
