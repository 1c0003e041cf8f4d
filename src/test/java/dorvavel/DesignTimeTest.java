/*
 * Checks the design-time description of every bean named in BEANS. The JavaBeans introspector must
 * find methods and an event set whose listener is the bean's own EventListener type. Each property
 * editor named by the bean's BeanInfo must work: an editor without tags must give non-empty text,
 * and an editor with tags must return each tag after setting it and reject an unknown one. A
 * second test checks that one editor's tags are the names of Account's int constants.
 */
package dorvavel;

import static org.junit.jupiter.api.Assertions.*;

import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;

import org.junit.jupiter.api.Test;

class DesignTimeTest {
	static final String[] BEANS = {"Account", "Address", "Adjustinventory", "Bill", "Cccharge", "Cccredit", "Check",
			"Company", "Creditmemo", "Customer", "Deposit", "Employee", "Estimate", "Invoice", "Item", "Journalentry",
			"Objsearch", "Pricelevel", "Purchaseorder", "Qblists", "Qbmsauthorize", "Qbobject", "Receivepayment",
			"Salesorder", "Salesreceipt", "Timetracking", "Vendor", "Vendorcredit"};

	@Test
	void everyBeanInfoGivesItsPropertiesEditorsAndEvents() throws Exception {
		for (String name : BEANS) {
			Class<?> bean = Class.forName("dorvavel." + name);
			BeanInfo info = Introspector.getBeanInfo(bean);
			PropertyDescriptor[] own = ((BeanInfo) Class.forName("dorvavel." + name + "BeanInfo").getDeclaredConstructor()
					.newInstance()).getPropertyDescriptors();
			assertNotNull(own, name);
			assertTrue(info.getMethodDescriptors().length > 0, name);
			boolean hasListener = false;
			for (EventSetDescriptor e : info.getEventSetDescriptors())
				hasListener |= e.getListenerType().getSimpleName().equals(name + "EventListener");
			assertTrue(hasListener, name);
			for (PropertyDescriptor p : own) {
				if (p.getPropertyEditorClass() == null)
					continue;
				PropertyEditor editor = (PropertyEditor) p.getPropertyEditorClass().getDeclaredConstructor().newInstance();
				String[] tags = editor.getTags();
				if (tags == null) {
					assertTrue(editor.getAsText().length() > 0, name + "." + p.getName());
					continue;
				}
				for (String tag : tags) {
					editor.setAsText(tag);
					assertEquals(tag, editor.getAsText(), name + "." + p.getName());
				}
				assertThrows(IllegalArgumentException.class, () -> editor.setAsText("no such tag"));
			}
		}
	}

	@Test
	void editorTagsCarryTheBeanConstants() throws Exception {
		PropertyEditor editor = new AccountAccountTypePropertyEditor();
		for (String tag : editor.getTags()) {
			editor.setAsText(tag);
			// Each tag is the name of a public static int field on Account, read with a null
			// receiver, and the editor's value must equal it.
			assertEquals(Account.class.getField(tag).getInt(null), editor.getValue(), tag);
		}
	}
}
