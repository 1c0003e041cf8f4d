package dorvavel;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class SalesreceiptTest {
	@Test
	void addGetCancelDelete() throws Exception {
		String kit = InvoiceTest.kit();
		Salesreceipt b = new Salesreceipt();
		List<Integer> errors = new ArrayList<>();
		b.addSalesreceiptEventListener(new SalesreceiptEventListener() {
			public void error(SalesreceiptErrorEvent e) { errors.add(e.errorCode); }
			public void status(SalesreceiptStatusEvent e) { }
			public void warning(SalesreceiptWarningEvent e) { }
		});
		b.setQBConnectionString(Host.connection());
		b.setCustomerName("Acme");
		b.setTransactionDate("2024-03-01");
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
		assertEquals("Acme 2024-03-01", b.getCustomerName() + " " + b.getTransactionDate());
		assertEquals(3, b.getItemCount());
		assertEquals("Widget 2 1250 0 ", b.getItemName(0) + " " + b.getItemQuantity(0) + " " + b.getItemRate(0) + " " + b.getItemAmount(0) + " " + b.getItemGroupName(0));
		assertEquals("Labour Fitting 4000", b.getItemName(1) + " " + b.getItemDescription(1) + " " + b.getItemAmount(1));
		assertEquals("Bolt 6 " + kit, b.getItemName(2) + " " + b.getItemQuantity(2) + " " + b.getItemGroupName(2));

		b.cancel();
		b.get(id);
		assertEquals(0, b.getItemAmount(1));
		b.delete();
		assertEquals(702, assertThrows(DorvaVelException.class, () -> b.get(id)).getCode());
		assertEquals(List.of(702), errors);
	}

	@Test
	void updateThroughConfigNeedsVersion50AndLines() throws Exception {
		Salesreceipt b = new Salesreceipt();
		b.setQBConnectionString(Host.connection());
		assertEquals(201, assertThrows(DorvaVelException.class, b::add).getCode()); // lines required; the customer is not
		b.setItemCount(2);
		b.setItemName(0, "Widget");
		b.setItemName(1, "Labour");
		b.add();
		b.setMemo("Revised");
		b.setItemCount(1);
		assertEquals(752, assertThrows(DorvaVelException.class, () -> b.config("Update")).getCode());
		b.setQBXMLVersion("5.0");
		b.config("Update");
		b.get(b.getRefId());
		assertEquals("Revised", b.getMemo());
		assertEquals(1, b.getItemCount());
		assertEquals("Widget", b.getItemName(0));
	}
}
