/*
 * Reuses the credit memo add-and-get routine on a sales receipt and checks its total and error
 * event. It then updates through config("Update"), which needs version 5.0 and replaces the whole
 * line list.
 */
package dorvavel;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class SalesreceiptTest {
	@Test
	void addAndGet() throws Exception {
		Salesreceipt b = new Salesreceipt();
		List<Integer> errors = new ArrayList<>();
		b.addSalesreceiptEventListener(new SalesreceiptEventListener() {
			public void error(SalesreceiptErrorEvent e) { errors.add(e.errorCode); }
			public void status(SalesreceiptStatusEvent e) { }
			public void warning(SalesreceiptWarningEvent e) { }
		});
		CreditmemoTest.addAndGet(b);
		assertEquals(6500, b.getTotalAmount());
		assertEquals(702, assertThrows(DorvaVelException.class, () -> b.get("0-0")).getCode());
		assertEquals(List.of(702), errors);
	}

	@Test
	void updateThroughConfigNeedsVersion50AndLines() throws Exception {
		Salesreceipt b = new Salesreceipt();
		b.setQBConnectionString(Host.connection());
		// Add fails with 201 while there are no lines, even though no customer is set either.
		assertEquals(201, assertThrows(DorvaVelException.class, b::add).getCode()); // lines required; the customer is not
		b.setItemCount(2);
		b.setItemName(0, "Widget");
		b.setItemName(1, "Labour");
		b.add();
		b.setMemo("Revised");
		// Cutting the count to 1 drops the Labour line, so after the update only Widget remains.
		b.setItemCount(1);
		// Under the default version, config("Update") is refused with 752.
		assertEquals(752, assertThrows(DorvaVelException.class, () -> b.config("Update")).getCode());
		b.setQBXMLVersion("5.0");
		b.config("Update");
		b.get(b.getRefId());
		assertEquals("Revised", b.getMemo());
		assertEquals(1, b.getItemCount());
		assertEquals("Widget", b.getItemName(0));
	}
}
