/*
 * Tests the Pricelevel bean with one shared static bean that fresh resets and reconnects. It runs
 * add, get, getByName, update and delete on a per-item price level and on a fixed-percentage one.
 * It also checks an export and import round trip and the rules on version, name and line price.
 */
package dorvavel;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class PricelevelTest {
	static final Pricelevel p = new Pricelevel();

	private static void fresh() throws Exception {
		p.reset();
		p.setQBConnectionString(Host.connection());
	}

	@Test
	void addGetUpdateDelete() throws Exception {
		fresh();
		p.setQBXMLVersion("5.0");
		String name = Host.unique("Per item");
		p.setPriceLevelName(name);
		p.setItemCount(2);
		p.setItemName(0, "Widget");
		p.setItemCustomPrice(0, 1999);
		p.setItemId(1, "80000099-1");
		p.setItemCustomPricePercent(1, "-10.0");
		p.add();
		String id = p.getRefId();

		fresh();
		p.get(id);
		assertEquals(name, p.getPriceLevelName());
		assertEquals(2, p.getItemCount());
		assertEquals(Pricelevel.tPerItem, p.getPriceLevelType());
		assertEquals("Widget", p.getItemName(0));
		assertEquals(1999, p.getItemCustomPrice(0));
		assertEquals("80000099-1", p.getItemId(1));
		assertEquals("-10.0", p.getItemCustomPricePercent(1));
		assertEquals(-1, p.getItemCustomPrice(1));

		p.setItemCustomPrice(1, 2499);
		p.update();
		// config with GetByName returns the query request text for that name.
		assertEquals("<PriceLevelQueryRq><FullName>" + name + "</FullName></PriceLevelQueryRq>", p.config("GetByName=" + name));
		fresh();
		p.getByName(name);
		assertEquals(id, p.getRefId());
		assertEquals(2499, p.getItemCustomPrice(1));
		assertEquals("", p.getItemCustomPricePercent(1));
		p.delete();
		assertEquals(702, assertThrows(DorvaVelException.class, () -> p.get(id)).getCode());

		fresh();
		p.setPriceLevelName(Host.unique("Fixed"));
		// A fixed percentage with no lines reads back as type tFixedPercentage with an item count
		// of 0.
		p.setFixedPercentage("12.5");
		p.add();
		p.get(p.getRefId());
		assertEquals("12.5", p.getFixedPercentage());
		assertEquals(Pricelevel.tFixedPercentage, p.getPriceLevelType());
		assertEquals(0, p.getItemCount());
	}

	@Test
	void exportImportKeepsPerItemLines() throws Exception {
		fresh();
		p.setPriceLevelName("Exported");
		p.setItemCount(2);
		p.setItemName(0, "Widget");
		p.setItemCustomPrice(0, 1999);
		p.setItemName(1, "Gizmo");
		p.setItemCustomPricePercent(1, "-10.0");
		String doc = p.AXMExport();
		fresh();
		p.AXMImport(doc);
		assertEquals(2, p.getItemCount());
		assertEquals("Widget", p.getItemName(0));
		assertEquals(1999, p.getItemCustomPrice(0));
		assertEquals("Gizmo", p.getItemName(1));
		assertEquals("-10.0", p.getItemCustomPricePercent(1));
		// Exporting the imported state yields the same document, so the round trip keeps every
		// line.
		assertEquals(doc, p.AXMExport());
	}

	@Test
	void versionNameAndLinePriceRules() throws Exception {
		fresh();
		// Version 3.0 is refused with 752, and the version stays at 4.0.
		assertEquals(752, assertThrows(DorvaVelException.class, () -> p.setQBXMLVersion("3.0")).getCode());
		assertEquals("4.0", p.getQBXMLVersion());
		p.setItemCount(1);
		p.setItemName(0, "Widget");
		p.setItemCustomPrice(0, 100);
		assertEquals(201, assertThrows(DorvaVelException.class, p::add).getCode());   // no name

		p.setPriceLevelName(Host.unique("Unpriced"));
		// A price of -1, the value a percent-only line reads back, counts as no price, so add
		// fails naming ItemCustomPrice.
		p.setItemCustomPrice(0, -1);
		DorvaVelException x = assertThrows(DorvaVelException.class, p::add);
		assertEquals(201, x.getCode());
		assertTrue(x.getMessage().contains("ItemCustomPrice"), x.getMessage());
	}
}
