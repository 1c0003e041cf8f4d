/*
 * Adds an employee with payroll data under qbXML 5.0 on a shared bean, finds it again by name, and
 * checks the header, the earnings lines and the sick and vacation fields. Updates then change the
 * phone, an earnings rate and the sick time used, and a config flag makes the next update clear
 * all earnings lines. The second test shows three refusals: an add with no name, an update
 * carrying a stale edit sequence, and an update with a sick accrual period of 0.
 */
package dorvavel;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class EmployeeTest {
	static final Employee e = new Employee();

	/** A name of letters only (the name parser takes digits for no name). */
	private static String lastName() {
		// Base 26 uses digits and the letters a to p; for example Long.toString(12345, 26) is
		// "i6l", which becomes "ixl", giving "Leeixl".
		return "Lee" + Long.toString(System.nanoTime(), 26).replaceAll("[0-9]", "x");
	}

	private static String addWithPayroll() throws Exception {
		e.reset();
		e.setQBConnectionString(Host.connection());
		e.setQBXMLVersion("5.0");
		String name = "Ann B " + lastName();
		e.setEmployeeName(name);
		e.setSSN("123-45-6789");
		e.setEmployeeType(Employee.etOfficer);
		e.setGender(Employee.gFemale);
		e.setHiredDate("2020-02-03");
		e.setPayPeriod(Employee.ppBiweekly);
		e.setEarningsCount(2);
		e.setEarningsWageName(0, "Salary");
		e.setEarningsRate(0, 250000);
		e.setEarningsWageId(1, "80000099-1");
		e.setEarningsRatePercent(1, 1050);
		// Times are hours and minutes as text and must read back unchanged.
		e.setSickTimeAvailable("14:03");
		e.setSickTimeAccrualPeriod(3);
		e.setSickTimeResetsEachYear(true);
		e.setVacationTimeAvailable("40:00");
		e.setVacationMaximumTime("80:30");
		e.setVacationTimeAccrualPeriod(1);
		e.add();
		return name;
	}

	@Test
	void addGetUpdateDelete() throws Exception {
		e.reset();
		String name = addWithPayroll();
		String id = e.getRefId();
		e.reset();
		e.getByName(name);
		assertEquals(id, e.getRefId());
		assertEquals(name, e.getEmployeeName());
		assertEquals("123-45-6789", e.getSSN());
		assertEquals(Employee.etOfficer, e.getEmployeeType());
		assertEquals(Employee.gFemale, e.getGender());
		assertEquals("2020-02-03", e.getHiredDate());
		assertEquals(Employee.ppBiweekly, e.getPayPeriod());
		assertEquals(2, e.getEarningsCount());
		assertEquals("Salary", e.getEarningsWageName(0));
		assertEquals(250000, e.getEarningsRate(0));
		assertEquals("80000099-1", e.getEarningsWageId(1));
		assertEquals(1050, e.getEarningsRatePercent(1));
		assertEquals("14:03", e.getSickTimeAvailable());
		assertEquals(3, e.getSickTimeAccrualPeriod());
		assertTrue(e.isSickTimeResetsEachYear());
		assertEquals("40:00", e.getVacationTimeAvailable());
		assertEquals("80:30", e.getVacationMaximumTime());
		assertEquals(1, e.getVacationTimeAccrualPeriod());
		assertFalse(e.isVacationTimeResetsEachYear());          // left out of the add; the update still sends it

		e.setPhone("555-0101");
		e.setEarningsRate(0, 260000);
		e.setSickTimeUsed("2:30");
		e.update();
		e.reset();
		e.get(id);
		assertEquals("555-0101", e.getPhone());
		assertEquals(260000, e.getEarningsRate(0));
		assertEquals("2:30", e.getSickTimeUsed());

		e.config("ClearEarningsFlag=true");
		assertEquals("True", e.config("ClearEarningsFlag"));
		e.update();
		// The bean's own count is 0 right after the update, with no get in between.
		assertEquals(0, e.getEarningsCount());

		e.delete();
		assertEquals(702, assertThrows(DorvaVelException.class, () -> e.get(id)).getCode());
	}

	@Test
	void nameRequiredAccrualPeriodRequiredOnUpdateStaleEditSequence() throws Exception {
		e.reset();
		e.setQBConnectionString(Host.connection());
		e.setPhone("555-0100");
		DorvaVelException x = assertThrows(DorvaVelException.class, e::add);
		assertEquals(201, x.getCode());
		assertTrue(x.getMessage().contains("employee name"), x.getMessage());

		addWithPayroll();
		// Saves the edit sequence the add left on the bean; the next update moves the host's
		// sequence on, so putting the saved one back makes the following update stale.
		String stale = e.config("EditSequence");
		e.setNotes("first");
		e.update();
		e.config("EditSequence=" + stale);
		assertEquals(811, assertThrows(DorvaVelException.class, e::update).getCode());   // host 3200

		// Re-reading gives a current edit sequence, so the refusal that follows comes from the
		// accrual period alone.
		e.get(e.getRefId());
		e.setSickTimeAccrualPeriod(0);
		x = assertThrows(DorvaVelException.class, e::update);
		assertEquals(201, x.getCode());
		assertTrue(x.getMessage().contains("AccrualPeriod"), x.getMessage());
	}
}
