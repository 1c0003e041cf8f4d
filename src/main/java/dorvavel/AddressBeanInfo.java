/*
 * Describes an Address bean to java.beans introspection. getIcon maps each icon kind to an image
 * resource, and getPropertyDescriptors binds each property name to its getter and setter on the
 * Address class. The Address class and the About editor class are loaded by name on first use and
 * cached in static fields that all instances share.
 */
package dorvavel;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class AddressBeanInfo extends SimpleBeanInfo {
	
	/**
	 * Runs when each instance is built, so the first instance loads dorvavel.Address; if that
	 * class is missing, the NoClassDefFoundError surfaces here.
	 */
	public Class beanClass = addressClass == null ? (addressClass = class$("dorvavel.Address")) : addressClass;
	
	public static Class aboutEditorClass;
	public static Class addressClass;
	
	public Image getIcon(int type) {
		switch(type) {
			// The mono kinds reuse the colour images, and any other kind falls through to null.
			case BeanInfo.ICON_COLOR_16x16: return loadImage("img/gif16c/address.gif");
			case BeanInfo.ICON_COLOR_32x32: return loadImage("img/gif32c/address.gif");
			case BeanInfo.ICON_MONO_16x16: return loadImage("img/gif16c/address.gif");
			case BeanInfo.ICON_MONO_32x32: return loadImage("img/gif32c/address.gif");		
		}
		return null;
	}
	
	public PropertyDescriptor[] getPropertyDescriptors() {
		try {
			// Each constructor checks that the named methods exist on beanClass; one missing
			// method throws IntrospectionException and aborts the whole list.
			PropertyDescriptor about = new PropertyDescriptor("About", beanClass, "getAbout", "setAbout");
			about.setPropertyEditorClass(aboutEditorClass == null ? (aboutEditorClass = class$("dorvavel.AboutPropertyEditor")) : aboutEditorClass);

			PropertyDescriptor aggregate = new PropertyDescriptor("aggregate", beanClass, "getAggregate", "setAggregate");
aggregate.setShortDescription("The entire address.");

			PropertyDescriptor city = new PropertyDescriptor("city", beanClass, "getCity", "setCity");
city.setShortDescription("The city.");

			PropertyDescriptor country = new PropertyDescriptor("country", beanClass, "getCountry", "setCountry");
country.setShortDescription("The country.");

			PropertyDescriptor line1 = new PropertyDescriptor("line1", beanClass, "getLine1", "setLine1");
line1.setShortDescription("The first line of the address.");

			PropertyDescriptor line2 = new PropertyDescriptor("line2", beanClass, "getLine2", "setLine2");
line2.setShortDescription("The second line of the address.");

			PropertyDescriptor line3 = new PropertyDescriptor("line3", beanClass, "getLine3", "setLine3");
line3.setShortDescription("The third line of the address.");

			PropertyDescriptor line4 = new PropertyDescriptor("line4", beanClass, "getLine4", "setLine4");
line4.setShortDescription("The fourth line of the address.");

			PropertyDescriptor postalCode = new PropertyDescriptor("postalCode", beanClass, "getPostalCode", "setPostalCode");
postalCode.setShortDescription("The postal code.");

			PropertyDescriptor state = new PropertyDescriptor("state", beanClass, "getState", "setState");
state.setShortDescription("The state.");

			
			return new PropertyDescriptor [] {aggregate,city,country,line1,line2,line3,line4,postalCode,state, about};
		} catch (IntrospectionException e) {
		   e.printStackTrace();
		   // A null result tells the Introspector to work out the properties itself by reflection.
		   return null;
		}
	}
	
	/**
	 * Loads a class by name and turns ClassNotFoundException into an Error, which can leave field
	 * initialisers and methods that declare no checked exceptions.
	 */
	public static Class class$(String s) {
	try {
		return Class.forName(s);
	} catch (ClassNotFoundException e) {
		throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
