/*
 * Edits the connection mode int as one of three names, using the parallel tags and values arrays
 * to look it up in both directions.
 */
package dorvavel;

import java.beans.PropertyEditorSupport;

public class AdjustinventoryQBConnectionModePropertyEditor extends PropertyEditorSupport {	
	
	private static String[] tags = new String[] {"cmDontCare", "cmSingleUserMode", "cmMultiUserMode"};
	
	private static int[] values = new int[] {0,1,2};
	
	public String[] getTags() { return tags; }
	
	public String getJavaInitializationString() { return getValue().toString(); }
	
	public String getAsText() {
	  int intVal = ((Integer)getValue()).intValue();
	  
	  for (int i = 0; i < values.length; i++)
	    if (intVal == values[i]) return tags[i];
	  
	  // Any int without a tag, such as 5, shows as empty text.
	  return "";
	}
	
	public void setAsText(String value) throws IllegalArgumentException {
	  
	  for (int i = 0; i < tags.length; i++)
	    if (value.equals(tags[i])) {
	      setValue(new Integer(values[i]));
	      return;
	    }
	    
	    // Unknown names and names in a different case are rejected; a null name throws
	    // NullPointerException before this line is reached.
	    throw new IllegalArgumentException("bad property value");
	}	
	
}
