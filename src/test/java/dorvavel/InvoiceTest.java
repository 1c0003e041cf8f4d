package dorvavel;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class InvoiceTest {
	/** An item group "Kit ..." of 2 Bolts, stored through the Item bean; the host expands group lines from it. */
	static String kit() throws Exception {
		Item k = new Item();
		k.setQBConnectionString(Host.connection());
		k.setItemType(Item.itGroup);
		k.setItemName(Host.unique("Kit"));
		k.setLineItemCount(1);
		k.setLineItemName(0, "Bolt");
		k.setLineItemQuantity(0, 2);
		k.add();
		return k.getItemName();
	}

	@Test
	void addGetCancelDelete() throws Exception {
		String kit = kit();
		Invoice b = new Invoice();
		List<Integer> errors = new ArrayList<>();
		b.addInvoiceEventListener(new InvoiceEventListener() {
			public void error(InvoiceErrorEvent e) { errors.add(e.errorCode); }
			public void status(InvoiceStatusEvent e) { }
			public void warning(InvoiceWarningEvent e) { }
		});
		b.setQBConnectionString(Host.connection());
		b.setCustomerName("Acme");
		b.setTransactionDate("2024-03-01");
		b.setDueDate("2024-03-31");
		b.setItemCount(3);
		b.setItemName(0, "Widget");
		b.setItemQuantity(0, 2);
		b.setItemRate(0, 1250);
		b.setItemName(1, "Labour");
		b.setItemDescription(1, "Fitting");
		b.setItemAmount(1, 4000);
		b.setItemGroupName(2, kit);
		b.setItemQuantity(2, 3);
		b.add();
		String id = b.getRefId();
		b.reset();
		b.setQBConnectionString(Host.connection());
		b.get(id);
		assertEquals("Acme 2024-03-01 2024-03-31", b.getCustomerName() + " " + b.getTransactionDate() + " " + b.getDueDate());
		assertEquals(3, b.getItemCount());
		assertEquals("Widget 2 1250 2500 ", b.getItemName(0) + " " + b.getItemQuantity(0) + " " + b.getItemRate(0) + " " + b.getItemAmount(0) + " " + b.getItemGroupName(0));
		assertEquals("Labour Fitting 4000", b.getItemName(1) + " " + b.getItemDescription(1) + " " + b.getItemAmount(1));
		assertEquals("Bolt 6 " + kit, b.getItemName(2) + " " + b.getItemQuantity(2) + " " + b.getItemGroupName(2));
		assertEquals("6500 0 6500 false", b.getSubtotal() + " " + b.getSalesTaxTotal() + " " + b.getBalanceRemaining() + " " + b.isIsPaid());
		assertEquals(421, assertThrows(DorvaVelException.class, b::update).getCode()); // no update with group lines

		b.cancel();
		b.get(id);
		assertEquals(0, b.getItemAmount(1));
		b.delete();
		assertEquals(702, assertThrows(DorvaVelException.class, () -> b.get(id)).getCode());
		assertEquals(List.of(702), errors);
	}

	@Test
	void updateChangesHeaderAndDropsLines() throws Exception {
		Invoice b = new Invoice();
		b.setQBConnectionString(Host.connection());
		b.setCustomerName("Acme");
		b.setItemCount(2);
		b.setItemName(0, "Widget");
		b.setItemName(1, "Labour");
		b.add();
		b.setMemo("Revised");
		b.setItemQuantity(0, 5);
		b.setItemCount(1);
		b.update();
		b.get(b.getRefId());
		assertEquals("Revised", b.getMemo());
		assertEquals(1, b.getItemCount());
		assertEquals("Widget 5", b.getItemName(0) + " " + b.getItemQuantity(0));

		b.setQBXMLVersion("2.0");
		assertEquals(752, assertThrows(DorvaVelException.class, b::update).getCode());
	}

	@Test
	void requiredFieldsAndLineCounts() throws Exception {
		Invoice b = new Invoice();
		b.setQBConnectionString(Host.connection());
		b.setItemCount(1);
		b.setItemName(0, "Widget");
		assertEquals(201, assertThrows(DorvaVelException.class, b::add).getCode()); // no customer
		b.setCustomerName("Acme");
		b.setItemCount(0);
		assertEquals(201, assertThrows(DorvaVelException.class, b::add).getCode()); // no lines
		assertEquals(301, assertThrows(DorvaVelException.class, () -> b.setItemCount(-1)).getCode());
		assertEquals(302, assertThrows(DorvaVelException.class, () -> b.getItemName(0)).getCode());
	}
}
