package dorvavel;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class EstimateTest {
	@Test
	void addGetDelete() throws Exception {
		String kit = InvoiceTest.kit();
		Estimate b = new Estimate();
		List<Integer> errors = new ArrayList<>();
		b.addEstimateEventListener(new EstimateEventListener() {
			public void error(EstimateErrorEvent e) { errors.add(e.errorCode); }
			public void status(EstimateStatusEvent e) { }
			public void warning(EstimateWarningEvent e) { }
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

		b.delete();
		assertEquals(702, assertThrows(DorvaVelException.class, () -> b.get(id)).getCode());
		assertEquals(List.of(702), errors);
	}

	@Test
	void updateNeedsVersion30AndRequiredFields() throws Exception {
		Estimate b = new Estimate();
		b.setQBConnectionString(Host.connection());
		b.setItemCount(1);
		b.setItemName(0, "Widget");
		assertEquals(201, assertThrows(DorvaVelException.class, b::add).getCode()); // no customer
		b.setCustomerName("Acme");
		b.setItemCount(0);
		assertEquals(201, assertThrows(DorvaVelException.class, b::add).getCode()); // no lines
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
		b.setQBXMLVersion("2.1");
		assertEquals(752, assertThrows(DorvaVelException.class, b::update).getCode());
	}
}
