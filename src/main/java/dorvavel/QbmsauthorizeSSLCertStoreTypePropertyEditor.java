/*
 * Lets bean tools show the SSL certificate store type as a name instead of an int. tags and values
 * are parallel arrays, so tags[i] names values[i], and both conversions scan for the matching
 * index.
 */
package dorvavel;

import java.beans.PropertyEditorSupport;

public class QbmsauthorizeSSLCertStoreTypePropertyEditor extends PropertyEditorSupport {
  
  private static String tags[] = {"sstUser", "sstMachine", "sstPFXFile", "sstPFXBlob", "sstPEMKey"};
  private static int values[] = {0, 1, 2, 3, 4};



  public String[] getTags() {
    return tags;
  }

  public String getJavaInitializationString() {
    return getValue().toString();
  }
  public String getAsText() {
    int v = ((Integer) getValue()).intValue();
    for (int i = 0; i < values.length; i++){
      if (v == values[i]) {
        return tags[i];
      }
    }
    return "";
  }

  /**
   * For example, "sstPFXFile" stores 2. A name that is unknown or cased differently throws.
   */
  public void setAsText(String s) throws IllegalArgumentException {
    for (int i = 0; i < tags.length; i++){
      if (s.equals(tags[i])) {
        setValue(new Integer(values[i]));
        return;
      }
    }
    throw new IllegalArgumentException("bad property value");
  }
}
