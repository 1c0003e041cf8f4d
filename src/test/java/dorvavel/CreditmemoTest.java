package dorvavel;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class CreditmemoTest {
	@Test
	void addGetCancelDelete() throws Exception {
		String kit = InvoiceTest.kit();
		Creditmemo b = new Creditmemo();
		List<Integer> errors = new ArrayList<>();
		b.addCreditmemoEventListener(new CreditmemoEventListener() {
			public void error(CreditmemoErrorEvent e) { errors.add(e.errorCode); }
			public void status(CreditmemoStatusEvent e) { }
			public void warning(CreditmemoWarningEvent e) { }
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
	void customerAndLinesAreRequired() throws Exception {
		Creditmemo b = new Creditmemo();
		b.setQBConnectionString(Host.connection());
		b.setItemCount(1);
		b.setItemName(0, "Widget");
		assertEquals(201, assertThrows(DorvaVelException.class, b::add).getCode());
		b.setCustomerName("Acme");
		b.setItemCount(0);
		assertEquals(201, assertThrows(DorvaVelException.class, b::add).getCode());
	}
}
