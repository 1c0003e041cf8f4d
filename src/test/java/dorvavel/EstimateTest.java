/*
 * Runs the shared sales-form checks on an estimate: add, read back and delete, with only the get
 * of the deleted id firing an error event. The bean then goes through the required-field refusals
 * and the line-dropping update, and an update under version 2.1 is refused with 752.
 */
package dorvavel;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class EstimateTest {
	@Test
	void addGetDelete() throws Exception {
		Estimate b = new Estimate();
		List<Integer> errors = new ArrayList<>();
		b.addEstimateEventListener(new EstimateEventListener() {
			public void error(EstimateErrorEvent e) { errors.add(e.errorCode); }
			public void status(EstimateStatusEvent e) { }
			public void warning(EstimateWarningEvent e) { }
		});
		String id = CreditmemoTest.addAndGet(b);
		b.delete();
		assertEquals(702, assertThrows(DorvaVelException.class, () -> b.get(id)).getCode());
		assertEquals(List.of(702), errors);
	}

	@Test
	void updateNeedsVersion30AndRequiredFields() throws Exception {
		Estimate b = new Estimate();
		InvoiceTest.customerAndLinesRequired(b);
		InvoiceTest.updateDropsLines(b);
		b.setQBXMLVersion("2.1");
		assertEquals(752, assertThrows(DorvaVelException.class, b::update).getCode());
	}
}
