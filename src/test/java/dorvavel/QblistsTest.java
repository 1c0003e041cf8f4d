/*
 * Tests the Qblists bean across list types, with one shared static bean that fresh resets, types
 * and reconnects. The main test adds an entry of every type from ltClass to ltVendorType, finds it
 * by name, checks the fields that type holds, updates only the sales rep and deletes each entry.
 * The second test checks the error codes for an unset type, old versions, a missing entity and
 * update on types other than sales rep.
 */
package dorvavel;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class QblistsTest {
	static final Qblists q = new Qblists();

	private static void fresh(int type) throws Exception {
		q.reset();
		q.setListType(type);
		q.setQBConnectionString(Host.connection());
	}

	@Test
	void addGetGetByNameDeleteEachTypeUpdateSalesRep() throws Exception {
		fresh(Qblists.ltClass);
		String parent = Host.unique("Region");
		q.setQBName(parent);
		q.add();
		// The parent class is added first so the class entry in the loop can be its child.
		String parentId = q.getRefId();

		for (int type = Qblists.ltClass; type <= Qblists.ltVendorType; type++) {
			fresh(type);
			// 60466176 is 36 to the fifth power, so the base-36 sales rep name has at most five
			// characters.
			String name = type == Qblists.ltSalesRep ? Long.toString(System.nanoTime() % 60466176, 36) : Host.unique("List" + type);
			q.setQBName(name);
			if (type == Qblists.ltClass) q.setParentId(parentId);
			if (type == Qblists.ltPayrollItemWage) {
				q.setPayrollWageType("Hourly");
				q.setPayrollAccountName("Payroll Expenses");
			}
			if (type == Qblists.ltSalesTaxCode) {
				q.setIsTaxable(true);
				q.setTaxCodeDescription("Taxed & more");
			}
			if (type == Qblists.ltSalesRep) q.setSalesRepEntityName("Ann B Lee");
			q.add();
			String id = q.getRefId();

			fresh(type);
			// A child class is found by its full name: parent, a colon, then its own name.
			q.getByName(type == Qblists.ltClass ? parent + ":" + name : name);
			String t = "type " + type;
			assertEquals(id, q.getRefId(), t);
			assertEquals(name, q.getQBName(), t);
			if (type == Qblists.ltClass) {
				assertEquals(parentId, q.getParentId());
				assertEquals(parent, q.getParentName());
			}
			if (type == Qblists.ltPayrollItemWage) {
				assertEquals("Hourly", q.getPayrollWageType());
				assertEquals("Payroll Expenses", q.getPayrollAccountName());
			}
			if (type == Qblists.ltSalesTaxCode) {
				assertTrue(q.isIsTaxable());
				assertEquals("Taxed & more", q.getTaxCodeDescription());
			}
			if (type == Qblists.ltSalesRep) {
				assertEquals("Ann B Lee", q.getSalesRepEntityName());
				q.setIsActive(false);
				q.update();
				q.get(id);
				assertFalse(q.isIsActive());
			}
			q.delete();
			assertEquals(702, assertThrows(DorvaVelException.class, () -> q.get(id)).getCode(), t);
		}
	}

	@Test
	void typeAndVersionRules() throws Exception {
		fresh(Qblists.ltNotSet);
		q.setQBName(Host.unique("Untyped"));
		// With the list type unset, add fails with 999.
		assertEquals(999, assertThrows(DorvaVelException.class, q::add).getCode());

		fresh(Qblists.ltPayrollItemWage);
		q.setQBXMLVersion("1.1");
		assertEquals(752, assertThrows(DorvaVelException.class, () -> q.getByName("Salary")).getCode());

		fresh(Qblists.ltSalesRep);
		q.setQBName("ZZ");
		assertEquals(201, assertThrows(DorvaVelException.class, q::add).getCode());   // no SalesRepEntity

		fresh(Qblists.ltShipMethod);
		q.setQBName(Host.unique("Ship"));
		q.add();
		q.setIsActive(false);
		assertEquals(999, assertThrows(DorvaVelException.class, q::update).getCode());   // SalesRep only

		// Switching the type to sales rep passes the type check, but version 2.0 then fails update
		// with 752.
		q.setListType(Qblists.ltSalesRep);
		q.setQBXMLVersion("2.0");
		assertEquals(752, assertThrows(DorvaVelException.class, q::update).getCode());
	}
}
