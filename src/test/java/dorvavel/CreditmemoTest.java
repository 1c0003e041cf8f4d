/*
 * Holds an add-and-read check shared by four sales beans and called by method name through
 * Host.call. It adds three lines: a widget priced by quantity and rate, a labour line with a
 * description and a fixed amount, and a line for an item group built by InvoiceTest.kit. It then
 * resets, sets the connection again and reads the record back. The credit memo test also counts
 * error events, and only the failed get of a missing id fires one.
 */
package dorvavel;

import static dorvavel.Host.call;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class CreditmemoTest {
	/** Adds a credit memo, sales receipt, invoice or estimate with a rated line, a described amount and an item group, and reads it back; returns its id. */
	static String addAndGet(Object b) throws Exception {
		String kit = InvoiceTest.kit();
		call(b, "setQBConnectionString", Host.connection());
		call(b, "setCustomerName", "Acme");
		call(b, "setTransactionDate", "2024-03-01");
		call(b, "setDueDate", "2024-03-31");
		call(b, "setItemCount", 3);
		call(b, "setItemName", 0, "Widget");
		call(b, "setItemQuantity", 0, 2);
		call(b, "setItemRate", 0, 1250);
		call(b, "setItemName", 1, "Labour");
		call(b, "setItemDescription", 1, "Fitting");
		call(b, "setItemAmount", 1, 4000);
		// Group line: 3 kits of the 2 bolts that kit() stores should read back as one Bolt line of
		// quantity 6 that carries the group's name.
		call(b, "setItemGroupName", 2, kit);
		call(b, "setItemQuantity", 2, 3);
		call(b, "add");
		Object id = call(b, "getRefId");
		call(b, "reset");
		call(b, "setQBConnectionString", Host.connection());
		call(b, "get", id);
		assertEquals("Acme 2024-03-01 2024-03-31 3", call(b, "getCustomerName") + " " + call(b, "getTransactionDate") + " " + call(b, "getDueDate") + " " + call(b, "getItemCount"));
		assertEquals("Widget 2 1250 2500 ", call(b, "getItemName", 0) + " " + call(b, "getItemQuantity", 0) + " " + call(b, "getItemRate", 0) + " "
			+ call(b, "getItemAmount", 0) + " " + call(b, "getItemGroupName", 0));
		assertEquals("Labour Fitting 4000", call(b, "getItemName", 1) + " " + call(b, "getItemDescription", 1) + " " + call(b, "getItemAmount", 1));
		assertEquals("Bolt 6 " + kit, call(b, "getItemName", 2) + " " + call(b, "getItemQuantity", 2) + " " + call(b, "getItemGroupName", 2));
		// 2500 + 4000 = 6500.
		assertEquals(6500, call(b, "getSubtotal"));
		return (String) id;
	}

	@Test
	void addAndGet() throws Exception {
		Creditmemo b = new Creditmemo();
		List<Integer> errors = new ArrayList<>();
		b.addCreditmemoEventListener(new CreditmemoEventListener() {
			public void error(CreditmemoErrorEvent e) { errors.add(e.errorCode); }
			public void status(CreditmemoStatusEvent e) { }
			public void warning(CreditmemoWarningEvent e) { }
		});
		addAndGet(b);
		assertEquals(6500, b.getTotalAmount());
		assertEquals(702, assertThrows(DorvaVelException.class, () -> b.get("0-0")).getCode());
		assertEquals(List.of(702), errors);
	}

	@Test
	void customerAndLinesAreRequired() throws Exception {
		InvoiceTest.customerAndLinesRequired(new Creditmemo());
	}
}
