/*
 * Adds a sales order with an item line, a described amount line and an item group line, reads it
 * back and deletes it. The second test checks the version rules that gate a line field and the
 * update call. A listener collects error codes, so the test can show that only the failed read
 * after delete raised an error event.
 */
package dorvavel;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class SalesorderTest {
	@Test
	void addGetDelete() throws Exception {
		String kit = InvoiceTest.kit();
		Salesorder b = new Salesorder();
		List<Integer> errors = new ArrayList<>();
		b.addSalesorderEventListener(new SalesorderEventListener() {
			public void error(SalesorderErrorEvent e) { errors.add(e.errorCode); }
			public void status(SalesorderStatusEvent e) { }
			public void warning(SalesorderWarningEvent e) { }
		});
		b.setQBConnectionString(Host.connection());
		b.setQBXMLVersion("4.0");
		b.setCustomerName("Acme");
		b.setTransactionDate("2024-03-01");
		b.setDueDate("2024-03-31");
		b.setItemCount(3);
		b.setItemName(0, "Widget");
		b.setItemQuantity(0, 2);
		b.setItemPriceLevelName(0, "Retail");
		b.setItemName(1, "Labour");
		b.setItemDescription(1, "Fitting");
		b.setItemAmount(1, 4000);
		// The group line reads back as its member item Bolt, with quantity 6 for the 3 groups
		// ordered.
		b.setItemGroupName(2, kit);
		b.setItemQuantity(2, 3);
		b.add();
		String id = b.getRefId();
		b.reset();
		b.setQBConnectionString(Host.connection());
		b.get(id);
		assertEquals("Acme 2024-03-01 2024-03-31", b.getCustomerName() + " " + b.getTransactionDate() + " " + b.getDueDate());
		assertEquals(3, b.getItemCount());
		assertEquals("Widget 2 Retail ", b.getItemName(0) + " " + b.getItemQuantity(0) + " " + b.getItemPriceLevelName(0) + " " + b.getItemGroupName(0));
		assertEquals("Labour Fitting 4000", b.getItemName(1) + " " + b.getItemDescription(1) + " " + b.getItemAmount(1));
		assertEquals("Bolt 6 " + kit, b.getItemName(2) + " " + b.getItemQuantity(2) + " " + b.getItemGroupName(2));

		assertEquals(999, assertThrows(DorvaVelException.class, b::cancel).getCode()); // not on the core's void list
		b.delete();
		assertEquals(702, assertThrows(DorvaVelException.class, () -> b.get(id)).getCode());
		// The list holds only 702: the cancel that failed with 999 raised no error event.
		assertEquals(List.of(702), errors);
	}

	@Test
	void updateAndItsVersionRules() throws Exception {
		Salesorder b = new Salesorder();
		b.setItemCount(1);
		// The default version rejects a line price level name with 752.
		assertEquals(752, assertThrows(DorvaVelException.class, () -> b.setItemPriceLevelName(0, "Retail")).getCode()); // 4.0
		InvoiceTest.updateDropsLines(b);
		// 2.0 is refused outright, while 12.0 and 2.1 are accepted; with 2.1 set, update fails
		// with 752.
		assertEquals(999, assertThrows(DorvaVelException.class, () -> b.setQBXMLVersion("2.0")).getCode());
		b.setQBXMLVersion("12.0");
		b.setQBXMLVersion("2.1");
		assertEquals(752, assertThrows(DorvaVelException.class, b::update).getCode());
	}
}
