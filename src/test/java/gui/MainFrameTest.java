/*
 * Drives the whole program as a user would: each test starts it through MainFrame.main, then sends
 * synthetic mouse events straight to the showing components on the event thread, and checks the
 * screens, dialogs and element values that result. The helpers build on each other. find walks the
 * component tree for a showing match, and button, component and showing sit on top of it. click
 * and press send a full press, release and click. drag moves an item from the creative panel's
 * list onto the panel. waitFor polls for anything that appears later. closeWindows disposes every
 * window after each test so the next test's searches see only its own windows.
 */
package gui;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import gui.MainFrame.CreativePanel;
import gui.MainFrame.CreativePanel.DraggabbleComponent;
import model.Element;

/**
 * Each job run from MainFrame.main, with mouse events dispatched to the
 * components on the screen (run under Xvfb where there is no screen)
 */
class MainFrameTest {

	/**
	 * The y of the top wire where elements are dropped, the same value the circuit tests use.
	 */
	static final int WIRE = 383;

	@AfterEach
	void closeWindows() throws Exception {
		// Disposing on the event thread means no window from this test is still showing when the
		// next test calls showing().
		EventQueue.invokeAndWait(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
		});
	}

	@Test
	void startShowsTheMainMenu() throws Exception {
		MainFrame frame = start();
		for (String s : new String[] { "LEVELS", "CREATIVE", "HOW TO", "FORUM", "CONTACT" })
			assertTrue(button(frame, s).isShowing(), s);
	}

	@Test
	void forumAndContactOpenTheirPagesInTheBrowser() throws Exception {
		Path log = Paths.get(System.getenv("BROWSER_LOG"));
		Files.deleteIfExists(log);
		MainFrame frame = start();
		click(button(frame, "FORUM"), 1);
		// Waits for the log to exist before clicking CONTACT, so the two pages are recorded one
		// after the other in order.
		waitFor(() -> Files.exists(log));
		click(button(frame, "CONTACT"), 1);
		List<String> opened = List.of("https://forum.example", "https://contact.example/about/");
		waitFor(() -> opened.equals(lines(log)));
	}

	static List<String> lines(Path file) {
		try {
			return Files.readAllLines(file);
		} catch (IOException e) {
			// Returns null while the file cannot be read; because equals(null) is false, waitFor
			// keeps polling.
			return null;
		}
	}

	@Test
	void levelOneSaysThereAreNoLevelsAndBackReturns() throws Exception {
		MainFrame frame = start();
		click(button(frame, "LEVELS"), 1);
		// find skips components that are not showing, so null here proves the menu was replaced.
		assertNull(button(frame, "CREATIVE"));
		// invokeLater keeps the test thread free if the handler blocks while its dialog shows;
		// invokeAndWait would not return until the handler returned.
		EventQueue.invokeLater(() -> press(button(frame, "1"), 1));
		Window dialog = waitFor(() -> showing(JOptionPane.class));
		JOptionPane pane = find(dialog, JOptionPane.class, p -> true);
		assertEquals("THERE ARE CURRENTLY NO AVAILABLE LEVELS", pane.getMessage());
		click(find(dialog, JButton.class, b -> b.getText().equals("OK")), 1);
		waitFor(() -> !dialog.isShowing());
		click(button(frame, "BACK"), 1);
		assertTrue(button(frame, "LEVELS").isShowing());
	}

	@Test
	void howToOpensFromTheMenuAndTheCreativeScreenAndBackClosesIt() throws Exception {
		MainFrame frame = start();
		click(button(frame, "HOW TO"), 1);
		click(button(frame, "CREATIVE"), 1);
		click(button(frame, "HOW TO"), 1);
		List<Window> dialogs = new ArrayList<>();
		for (Window w : Window.getWindows())
			if (w instanceof HowToPlay && w.isShowing())
				dialogs.add(w);
		// One HowToPlay comes from the menu and one from the creative screen, and both stay open
		// at once.
		assertEquals(2, dialogs.size());
		for (Window w : dialogs) {
			click(button(w, "BACK"), 1);
			assertFalse(w.isShowing());
		}
	}

	@Test
	void creativeCircuitLightsBulbsAndReadsMeters() throws Exception {
		MainFrame frame = start();
		click(button(frame, "CREATIVE"), 1);
		CreativePanel panel = find(frame, CreativePanel.class, p -> true);
		Element a = drag(panel, panel.BULB_Y, 400, WIRE);
		Element b = drag(panel, panel.BULB_Y, 400, WIRE);
		// Three elements on the 940 wide wire sit at 233 + (2i + 1) * 940 / 6, which gives about
		// 390, 703 and 1016.
		Element amps = drag(panel, panel.AMMETER_Y, 703, WIRE); // a, b, amps at 390, 703, 1016
		drag(panel, panel.BATTERY_Y, 703, 563);
		JButton start = button(frame, "START");
		click(start, 1);
		assertEquals("STOP", start.getText());
		assertTrue(a.getOn() && b.getWorking());
		assertEquals(0.5, amps.getCurrent(), 1e-9);

		drag(panel, panel.BULB_Y, 390, WIRE); // on a: b, amps, (a || c)
		assertEquals("START", start.getText());
		assertFalse(a.getOn());
		click(start, 1);
		// 2/3 against the earlier 0.5 means the total resistance fell to three quarters: a bulb R
		// in parallel with an equal bulb gives R/2, so 2R becomes 1.5R.
		assertEquals(2 / 3.0, amps.getCurrent(), 1e-9);

		click(start, 1);
		Element volts = drag(panel, panel.VOLTMETER_Y, 390, WIRE); // on b
		click(start, 1);
		assertEquals(20 / 3.0, volts.getVoltage(), 1e-9);
		assertTrue(volts.getWorking());

		click(start, 1);
		Element wrong = drag(panel, panel.AMMETER_Y, 703, WIRE - 30); // on a, alone in its branch
		click(start, 1);
		assertTrue(wrong.getOn());
		assertFalse(wrong.getWorking());

		// (600, 250) is off the wire, so the element gets no container and its component returns
		// to the list column.
		Element off = drag(panel, panel.BULB_Y, 600, 250);
		assertNull(off.getContainer());
		assertEquals(panel.ELEMENT_X, component(panel, off).getX());

		click(button(frame, "RESTART"), 1);
		for (Component c : panel.getComponents())
			if (c instanceof DraggabbleComponent) {
				assertEquals(panel.ELEMENT_X, c.getX());
				assertNull(((DraggabbleComponent) c).getElement().getContainer());
			}
		// The left-arrow button leaves the creative screen for the main menu.
		click(button(frame, "\u2190"), 1);
		assertTrue(button(frame, "LEVELS").isShowing());
	}

	@Test
	void doubleClickingABulbOrTheBatteryEditsItsValue() throws Exception {
		MainFrame frame = start();
		click(button(frame, "CREATIVE"), 1);
		CreativePanel panel = find(frame, CreativePanel.class, p -> true);
		Element a = drag(panel, panel.BULB_Y, 400, WIRE);
		Element b = drag(panel, panel.BULB_Y, 400, WIRE);
		Element amps = drag(panel, panel.AMMETER_Y, 703, WIRE); // a, b, amps at 390, 703, 1016
		Element battery = drag(panel, panel.BATTERY_Y, 703, 563);

		JTextField field = doubleClick(panel, 390, WIRE);
		assertSame(component(panel, a), field.getParent());
		// Bad input is replaced by a message in the field itself and the field stays open; only a
		// valid value closes it.
		assertEquals(" int 1-100", enter(field, "abc"));
		assertEquals(" 1 to 100", enter(field, "101"));
		enter(field, "30");
		assertFalse(field.isShowing());
		enter(doubleClick(panel, 703, WIRE), "50");
		enter(doubleClick(panel, 390, WIRE), "10");
		enter(doubleClick(panel, 703, 566), "20");
		click(button(frame, "START"), 1);
		assertEquals(10, a.getResistance());
		assertEquals(50, b.getResistance());
		assertEquals(20, battery.getVoltage());
		// With a at 10 and b at 50 in series under 20 volts, the current is 20 / 60.
		assertEquals(20 / 60.0, amps.getCurrent(), 1e-9);
	}

	/** Double-clicks what is at (x, y) of the panel and returns the text field that shows */
	static JTextField doubleClick(Container panel, int x, int y) throws Exception {
		// Sends a click count of 1 and then 2, finding the deepest component again before each
		// click.
		for (int count = 1; count <= 2; count++) {
			Component c = SwingUtilities.getDeepestComponentAt(panel, x, y);
			click(c, count);
		}
		return find(panel, JTextField.class, f -> true);
	}

	/** Types s into the field, presses Enter and returns what the field shows */
	static String enter(JTextField field, String s) throws Exception {
		EventQueue.invokeAndWait(() -> {
			field.setText(s);
			field.postActionEvent();
		});
		// Read after invokeAndWait returns, so it reflects what the action handler left in the
		// field.
		return field.getText();
	}

	@Test
	void previewWindowsOpenFromTheirOwnMain() throws Exception {
		FailedDialog.main(new String[0]);
		assertNotNull(button(waitFor(() -> showing(FailedDialog.class)), "TRY AGAIN"));
		SuccessDialog.main(new String[0]);
		assertNotNull(button(waitFor(() -> showing(SuccessDialog.class)), "NEXT LEVEL"));
		Hint.main(new String[0]);
		Window hint = waitFor(() -> showing(Hint.class));
		click(button(hint, "BACK"), 1);
		assertFalse(hint.isShowing());
	}

	/** Starts the program as a user does and returns its window */
	static MainFrame start() throws Exception {
		MainFrame.main(new String[0]);
		return (MainFrame) waitFor(() -> showing(MainFrame.class));
	}

	static Window showing(Class<?> type) {
		// Matches a window that is of the type or holds a showing component of it, such as a
		// dialog holding a JOptionPane.
		for (Window w : Window.getWindows())
			if (w.isShowing() && (type.isInstance(w) || find(w, type, c -> true) != null))
				return w;
		return null;
	}

	static <T> T waitFor(Supplier<T> found) throws InterruptedException {
		// 200 polls of 50 ms give about ten seconds before fail throws.
		for (int i = 0; i < 200; i++) {
			T t = found.get();
			// Accepts any non-null value except Boolean.FALSE, so one loop serves both boolean
			// conditions and lookups.
			if (t != null && !Boolean.FALSE.equals(t))
				return t;
			Thread.sleep(50);
		}
		return fail("timed out");
	}

	static <T> T find(Container root, Class<T> type, Predicate<T> test) {
		for (Component c : root.getComponents()) {
			// A match must be showing, but the search still descends into every container, depth
			// first, and returns the first hit.
			if (type.isInstance(c) && c.isShowing() && test.test(type.cast(c)))
				return type.cast(c);
			if (c instanceof Container) {
				T t = find((Container) c, type, test);
				if (t != null)
					return t;
			}
		}
		return null;
	}

	static JButton button(Container root, String text) {
		return find(root, JButton.class, b -> b.getText().equals(text));
	}

	static DraggabbleComponent component(Container panel, Element e) {
		return find(panel, DraggabbleComponent.class, d -> d.getElement() == e);
	}

	/** Presses, releases and clicks the left button in the middle of c, on the event thread */
	static void click(Component c, int count) throws Exception {
		EventQueue.invokeAndWait(() -> press(c, count));
	}

	static void press(Component c, int count) {
		int x = c.getWidth() / 2, y = c.getHeight() / 2;
		long now = System.currentTimeMillis();
		// Events are dispatched directly rather than posted, so callers run this on the event
		// thread; click does so through invokeAndWait.
		c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, now, InputEvent.BUTTON1_DOWN_MASK, x, y, x, y, count, false, MouseEvent.BUTTON1));
		c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, now, 0, x, y, x, y, count, false, MouseEvent.BUTTON1));
		c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, now, 0, x, y, x, y, count, false, MouseEvent.BUTTON1));
	}

	/**
	 * Drags the item on top of the list row at y so that its middle lands on (x, y)
	 * of the creative panel, and returns its element
	 */
	static Element drag(Container panel, int rowY, int toX, int toY) throws Exception {
		// A one-slot array carries the component out of the lambda.
		DraggabbleComponent[] d = new DraggabbleComponent[1];
		EventQueue.invokeAndWait(() -> {
			// x 100 and rowY + 30 hit the item lying on that list row.
			d[0] = (DraggabbleComponent) SwingUtilities.getDeepestComponentAt(panel, 100, rowY + 30);
			// Moves the top-left corner to (toX - 30, toY - 30), so the press point (30, 30) ends
			// at the target; for example, toX 400 from x 70 gives dx 300.
			int dx = toX - 30 - d[0].getX(), dy = toY - 30 - d[0].getY();
			long now = System.currentTimeMillis();
			d[0].dispatchEvent(new MouseEvent(d[0], MouseEvent.MOUSE_PRESSED, now, InputEvent.BUTTON1_DOWN_MASK, 30, 30, 0, 0, 1, false, MouseEvent.BUTTON1));
			// Both the local point and the screen point move by dx, dy from where the press was,
			// so a handler that tracks either one sees the same offset.
			d[0].dispatchEvent(new MouseEvent(d[0], MouseEvent.MOUSE_DRAGGED, now, InputEvent.BUTTON1_DOWN_MASK, 30 + dx, 30 + dy, dx, dy, 0, false, MouseEvent.NOBUTTON));
			d[0].dispatchEvent(new MouseEvent(d[0], MouseEvent.MOUSE_RELEASED, now, 0, 30, 30, dx, dy, 1, false, MouseEvent.BUTTON1));
		});
		return d[0].getElement();
	}
}
