/*
 * Adds a billable time entry and reads every field back. It then checks that billable time needs a
 * customer, and how Duration text becomes the request form. The instance is static and shared, so
 * each path starts from reset.
 */
package dorvavel;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class TimetrackingTest {
	static final Timetracking t = new Timetracking();

	/** Two and a half billable hours of an employee for a customer; returns the entry's id. */
	static String add() throws Exception {
		t.reset();
		t.setQBConnectionString(Host.connection());
		t.setTransactionDate("2024-03-03");
		t.setEmployeeName("Ann");
		t.setCustomerId("80000002-1");
		t.setServiceItemName("Consulting");
		// Duration is given as hours:minutes and reads back as the same text.
		t.setDuration("2:30");
		t.setNotes("on site");
		t.setPayrollWageItemId("80000005-1");
		t.setIsBillable(true);
		t.add();
		return t.getRefId();
	}

	@Test
	void addThenGetReadsItBack() throws Exception {
		String id = add();
		t.reset();
		t.get(id);
		assertEquals("2024-03-03", t.getTransactionDate());
		assertEquals("Ann", t.getEmployeeName());
		assertEquals("80000002-1", t.getCustomerId());
		assertEquals("Consulting", t.getServiceItemName());
		assertEquals("2:30", t.getDuration());
		assertEquals("on site", t.getNotes());
		assertEquals("80000005-1", t.getPayrollWageItemId());
		assertTrue(t.isIsBillable());
	}

	@Test
	void billableTimeNeedsCustomerAndDurationIsHoursMinutes() throws Exception {
		t.reset();
		t.setTransactionDate("2024-03-03");
		t.setEmployeeName("Ann");
		// The text 1.5 is taken as hours: 1.5 h is 1 h 30 min, which the aggregate writes as
		// PT1H30M.
		t.setDuration("1.5");
		t.setIsBillable(true);
		DorvaVelException e = assertThrows(DorvaVelException.class, t::add);
		assertEquals(201, e.getCode());
		assertTrue(e.getMessage().contains("Customer"), e.getMessage());
		// With billable off, the customer is no longer required, so the aggregate can be built.
		t.setIsBillable(false);
		assertTrue(t.getQBAddRequestAggregate().contains("<Duration>PT1H30M</Duration>"), t.getQBAddRequestAggregate());
		// A bare 90 is refused when it is set, with code 110.
		assertEquals(110, assertThrows(DorvaVelException.class, () -> t.setDuration("90")).getCode());
	}
}
