package model;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/**
 * Circuit rules: elements are dropped on the top wire (y 383, x 233 to 1173),
 * where a series of n elements sits at 233 + (2i + 1) * 940 / 2n
 */
class CircuitTest {

	final int WIRE = 383;

	private Circuit circuit(double volts) {
		Circuit c = new Circuit();
		c.addElement(new Battery(volts), 703, 563);
		return c;
	}

	@Test
	void seriesResistancesAddAndParallelOnesAddAsReciprocals() {
		Circuit c = circuit(10);
		c.addElement(new Bulb(10), 400, WIRE);
		c.addElement(new Bulb(30), 400, WIRE); // bulbs now at 468 and 938
		c.tryCircuit(true);
		assertEquals(40, c.getTotalResistance(), 1e-9);

		c.addElement(new Bulb(15), 468, WIRE); // on the 10 ohm bulb: 10 || 15 = 6
		c.tryCircuit(true);
		assertEquals(36, c.getTotalResistance(), 1e-9);
	}

	@Test
	void currentAndVoltageSplitOverSeriesAndParallel() {
		Circuit c = circuit(12);
		Bulb b1 = new Bulb(10), b2 = new Bulb(20), b3 = new Bulb(10);
		Ammeter a = new Ammeter();
		Voltmeter v = new Voltmeter();
		c.addElement(b1, 400, WIRE);
		c.addElement(b2, 400, WIRE);
		c.addElement(a, 703, WIRE); // b1, b2, a at 390, 703, 1016
		c.addElement(b3, 390, WIRE); // b1 || b3 moves to the end: b2, a, (b1 || b3)
		c.addElement(v, 390, WIRE); // on b2: a, (b1 || b3), (b2 || v)
		c.tryCircuit(true);

		assertTrue(c.isSetCorrectly());
		// a and v add nothing: 0 + (10 || 10 = 5) + 20 = 25, so 12 / 25 = 0.48 A; b2 drops 0.48 *
		// 20 = 9.6 V and b1 0.48 * 5 = 2.4 V.
		assertEquals(25, c.getTotalResistance(), 1e-9);
		assertEquals(0.48, a.getCurrent(), 1e-9);
		assertEquals(9.6, b2.getVoltage(), 1e-9);
		assertEquals(0.48, b2.getCurrent(), 1e-9);
		assertEquals(2.4, b1.getVoltage(), 1e-9);
		assertEquals(0.24, b3.getCurrent(), 1e-9);
		assertEquals(9.6, v.getVoltage(), 1e-9);
		assertTrue(b1.getOn() && v.getOn());
	}

	@Test
	void wronglyWiredMetersAndAMissingBatteryBreakTheCircuit() {
		Circuit c = circuit(10);
		Bulb b = new Bulb(10);
		Ammeter a = new Ammeter();
		c.addElement(b, 400, WIRE);
		c.addElement(a, 703, WIRE); // an ammeter alone in a branch beside the bulb
		c.tryCircuit(true);
		assertFalse(a.getWorking());
		assertFalse(c.isSetCorrectly());

		c.removeElement(a);
		c.tryCircuit(true);
		assertTrue(c.isSetCorrectly());

		Voltmeter v = new Voltmeter();
		c.addElement(v, 400, WIRE); // a voltmeter in series with the bulb
		c.tryCircuit(true);
		// A voltmeter in series stops the bulb working as well.
		assertFalse(v.getWorking());
		assertFalse(b.getWorking());

		c.removeElement(v);
		c.tryCircuit(true);
		assertTrue(c.isSetCorrectly());
		c.setBattery(null);
		assertFalse(c.isSetCorrectly());
	}

	@Test
	void removingOneOfTwoParallelBranchesCollapsesTheGroup() {
		Circuit c = circuit(10);
		Bulb b1 = new Bulb(10), b2 = new Bulb(10);
		c.addElement(b1, 400, WIRE);
		// Dropped on b1, which sits alone at 703, so the two bulbs are parallel: 10 || 10 = 5.
		c.addElement(b2, 703, WIRE);
		c.tryCircuit(true);
		assertEquals(5, c.getTotalResistance(), 1e-9);

		c.removeElement(b2);
		assertNull(b2.getContainer());
		assertSame(c.getElements(), b1.getContainer());
		assertEquals(1, c.getElements().size());
		// A single element sits at 233 + 940 / 2 = 703.
		assertEquals(703, b1.getX());
		c.tryCircuit(true);
		// 10 V over 10 ohm.
		assertEquals(1.0, b1.getCurrent(), 1e-9);
	}
}
