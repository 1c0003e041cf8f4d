/*
 * Holds the invoice tests plus helpers that the other sales-form tests call by method name. kit
 * stores an item group, updateDropsLines checks an update that shrinks the lines, and
 * customerAndLinesRequired checks the 201 refusals. The invoice itself goes through add,
 * read-back, a refused update while it holds group lines, cancel and delete, and its line count is
 * checked against the bounds 0 to 1000.
 */
package dorvavel;

import static dorvavel.Host.call;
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
		// A unique name, so each call stores a new group.
		k.setItemName(Host.unique("Kit"));
		k.setLineItemCount(1);
		k.setLineItemName(0, "Bolt");
		k.setLineItemQuantity(0, 2);
		k.add();
		return k.getItemName();
	}

	@Test
	void addGetCancelDelete() throws Exception {
		Invoice b = new Invoice();
		List<Integer> errors = new ArrayList<>();
		b.addInvoiceEventListener(new InvoiceEventListener() {
			public void error(InvoiceErrorEvent e) { errors.add(e.errorCode); }
			public void status(InvoiceStatusEvent e) { }
			public void warning(InvoiceWarningEvent e) { }
		});
		String id = CreditmemoTest.addAndGet(b);
		// These lines carry no tax, so the balance equals the 6500 subtotal and the invoice is not
		// paid.
		assertEquals("6500 0 6500 false", b.getSubtotal() + " " + b.getSalesTaxTotal() + " " + b.getBalanceRemaining() + " " + b.isIsPaid());
		assertEquals(421, assertThrows(DorvaVelException.class, b::update).getCode()); // no update with group lines

		b.cancel();
		b.get(id);
		// After the cancel, the Labour line reads back with an amount of 0.
		assertEquals(0, b.getItemAmount(1));
		b.delete();
		assertEquals(702, assertThrows(DorvaVelException.class, () -> b.get(id)).getCode());
		// The refused update with 421 fires no error event; only the 702 does.
		assertEquals(List.of(702), errors);
	}

	/** Adds two lines, then an update changes the memo and a quantity and drops the second line. */
	static void updateDropsLines(Object b) throws Exception {
		call(b, "setQBConnectionString", Host.connection());
		call(b, "setCustomerName", "Acme");
		call(b, "setItemCount", 2);
		call(b, "setItemName", 0, "Widget");
		call(b, "setItemName", 1, "Labour");
		call(b, "add");
		call(b, "setMemo", "Revised");
		call(b, "setItemQuantity", 0, 5);
		// Cutting the count before the update drops the Labour line on the host, as the read-back
		// count of 1 shows.
		call(b, "setItemCount", 1);
		call(b, "update");
		call(b, "get", call(b, "getRefId"));
		assertEquals("Revised 1 Widget 5", call(b, "getMemo") + " " + call(b, "getItemCount") + " " + call(b, "getItemName", 0) + " " + call(b, "getItemQuantity", 0));
	}

	/** An add without a customer, or without lines, is refused with 201. */
	static void customerAndLinesRequired(Object b) throws Exception {
		call(b, "setQBConnectionString", Host.connection());
		call(b, "setItemCount", 1);
		call(b, "setItemName", 0, "Widget");
		assertEquals(201, assertThrows(DorvaVelException.class, () -> call(b, "add")).getCode()); // no customer
		call(b, "setCustomerName", "Acme");
		call(b, "setItemCount", 0);
		assertEquals(201, assertThrows(DorvaVelException.class, () -> call(b, "add")).getCode()); // no lines
	}

	@Test
	void updateChangesHeaderAndDropsLines() throws Exception {
		Invoice b = new Invoice();
		updateDropsLines(b);
		b.setQBXMLVersion("2.0");
		assertEquals(752, assertThrows(DorvaVelException.class, b::update).getCode());
	}

	@Test
	void requiredFieldsAndLineCounts() throws Exception {
		Invoice b = new Invoice();
		customerAndLinesRequired(b);
		assertEquals(301, assertThrows(DorvaVelException.class, () -> b.setItemCount(-1)).getCode());
		// The count is 0 here, left by customerAndLinesRequired, so index 0 is out of range.
		assertEquals(302, assertThrows(DorvaVelException.class, () -> b.getItemName(0)).getCode());
		b.setItemCount(1000);
		assertEquals(302, assertThrows(DorvaVelException.class, () -> b.setItemCount(1001)).getCode());
		// The refused count leaves 1000 in place.
		assertEquals(1000, b.getItemCount());
	}
}
