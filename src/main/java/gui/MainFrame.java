package gui;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.net.URI;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

import model.Ammeter;
import model.Battery;
import model.Bulb;
import model.Circuit;
import model.Element;
import model.Voltmeter;

public class MainFrame extends JFrame {

	final Color mainBlue = Color.decode("#235C91"); //"MAINLY USED FOR WRITING RESPONSIVE TEXT LABELS" 
	final Color btnYellow = Color.decode("#FFFF99"); //FOR WRITING ON JBUTTONS
	final Color btnBlue = Color.decode("#003391"); //FOR JBUTTON BACKGROUNDS
	final Color mainGreen = Color.decode("#289E13"); //FOR CIRCUIT COLOURING

	private JPanel contentPane;
	private MainMenuPanel mainMenu;
	private LevelsPanel levelsPane;
	private CreativePanel creativePane;	
	
	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// Swing components must be created and shown on the event dispatch thread, so the frame is
		// built inside invokeLater.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					MainFrame frame = new MainFrame();			
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the frame.
	 */
	public MainFrame() {
		setTitle("ELECTRIC SHOCK");
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// pack() below replaces this size with one that fits the preferred sizes of the panels.
		setBounds(100, 100, 450, 300);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		// FlowLayout gives no space to invisible children, so only the one visible panel is laid
		// out. Switching screens is done by toggling visibility, not by adding or removing panels.
		contentPane.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		
		mainMenu = new MainMenuPanel(); //the menu is a custom JPanel
		add(mainMenu);
		
		levelsPane = new LevelsPanel(); //the levels pane is a custom JPanel
		add(levelsPane);
		levelsPane.setVisible(false);
		
		creativePane = new CreativePanel(); //the creative pane is a custom JPanel
		add(creativePane);
		creativePane.setVisible(false);
		
		setResizable(false);
		// The frame size comes from the single visible 1209x631 panel plus the 5 pixel border on
		// each side.
		pack(); //all JPanels are centred in the JFrame, which is not resizable
	}
	
	private class MainMenuPanel extends JPanel {
		public MainMenuPanel() {
				setBorder(null);
				setForeground(Color.WHITE);
				setBackground(Color.WHITE);
				// With a null layout every child needs explicit bounds, or it is not shown.
				setLayout(null);
				setPreferredSize(new Dimension(1209, 631));
				
				JLabel lblElectrcShock = new JLabel("ELECTRIC SHOCK");
				lblElectrcShock.setHorizontalAlignment(SwingConstants.CENTER);
				lblElectrcShock.setFont(new Font("AR DELANEY", Font.PLAIN, 95));
				lblElectrcShock.setForeground(mainBlue);
				lblElectrcShock.setBounds(290, 54, 798, 140);
				add(lblElectrcShock);
				
				JButton btnLevels = new JButton("LEVELS");
				btnLevels.setFont(new Font("Calibri", Font.PLAIN, 40));
				btnLevels.setBounds(311, 219, 250, 87);
				btnLevels.setForeground(btnYellow);
				btnLevels.setBackground(btnBlue);
				
				add(btnLevels);
								
				JButton btnCreative = new JButton("CREATIVE");
				btnCreative.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent arg0) {
						
					}
				});
				btnCreative.setForeground(btnYellow);
				btnCreative.setFont(new Font("Calibri", Font.PLAIN, 40));
				btnCreative.setBackground(btnBlue);
				btnCreative.setBounds(823, 219, 250, 87);
				add(btnCreative);
								
				JButton btnHowTo = new JButton("HOW TO");
				btnHowTo.setForeground(btnYellow);
				btnHowTo.setFont(new Font("Calibri", Font.PLAIN, 40));
				btnHowTo.setBackground(btnBlue);
				btnHowTo.setBounds(311, 371, 250, 87);
				add(btnHowTo);
								
				JButton btnForum = new JButton("FORUM");
				btnForum.setForeground(btnYellow);
				btnForum.setFont(new Font("Calibri", Font.PLAIN, 40));
				btnForum.setBackground(btnBlue);
				btnForum.setBounds(823, 371, 250, 87);
				add(btnForum);
				
				JButton btnContact = new JButton("CONTACT");
				btnContact.setForeground(btnYellow);
				btnContact.setFont(new Font("Calibri", Font.PLAIN, 40));
				btnContact.setBackground(btnBlue);
				btnContact.setBounds(568, 508, 250, 87);
				add(btnContact);
				
				JLabel lblLogo = new JLabel("");
				lblLogo.setIcon(new ImageIcon(MainMenuPanel.class.getResource("/logo.png")));
				lblLogo.setBounds(58, 10, 243, 261);
				add(lblLogo);
				
				btnHowTo.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						new HowToPlay().setVisible(true);
					}
				});
				
				btnCreative.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// The target panel is shown before the current one is hidden, so there is
						// always one panel visible.
						creativePane.setVisible(true);
						mainMenu.setVisible(false);
					}
				});
				
				btnForum.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// If the desktop browse action is unsupported or fails, the exception is
						// caught and the click has no visible effect.
						try { 
							Desktop.getDesktop().browse(new URI("https://forum.example")); 
						}
						catch(Exception e1) {}
					}
				});
				
				btnContact.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						try { 
							Desktop.getDesktop().browse(new URI("https://contact.example/about/")); 
						}
						catch(Exception e1) {}
					}
				});
				btnLevels.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						levelsPane.setVisible(true);
						mainMenu.setVisible(false);
					}
				});
		}
	}
	
	public class LevelsPanel extends JPanel {
		 JButton btnLvl1;
		 JButton btnLvl2;
		 JButton btnLvl3;
		 JButton btnLvl4;
		 JButton btnLvl5;
		 JButton btnLvl6;

		public LevelsPanel() {
			setBackground(Color.WHITE);
			setLayout(null);
			setPreferredSize(new Dimension(1209, 631));
			
			JLabel lblLevels = new JLabel("LEVELS");
			lblLevels.setFont(new Font("AR DELANEY", Font.PLAIN, 90));
			lblLevels.setForeground(mainBlue);
			lblLevels.setBounds(453, 29, 368, 131);
			add(lblLevels);
			
			btnLvl1 = new JButton("1");
			btnLvl1.setFont(new Font("AR ESSENCE", Font.PLAIN, 99));
			btnLvl1.setBounds(198, 213, 161, 147);
			btnLvl1.setForeground(btnYellow);
			btnLvl1.setBackground(btnBlue);
			btnLvl1.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// DEFAULT_OPTION offers only OK, so the result is either OK_OPTION or
					// CLOSED_OPTION.
					int result = JOptionPane.showConfirmDialog(null, "THERE ARE CURRENTLY NO AVAILABLE LEVELS", "No Levels Yet", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE);
					if(result==JOptionPane.OK_OPTION) {
						JOptionPane.getRootFrame().dispose(); //if "OK" is chosen, close the dialogue
					}
					if(result==JOptionPane.CLOSED_OPTION) {
						JOptionPane.getRootFrame().dispose(); //if "X" is chosen, close the dialogue
					}
				}
			});
			add(btnLvl1);
			
			btnLvl2 = new JButton("");
			btnLvl2.setIcon(new ImageIcon(LevelsPanel.class.getResource("/rsz_lock-245.png")));
			btnLvl2.setFont(new Font("AR ESSENCE", Font.PLAIN, 70));
			btnLvl2.setBounds(467, 213, 161, 147);
			btnLvl2.setForeground(btnYellow);
			btnLvl2.setBackground(btnBlue);
			
			add(btnLvl2);
			
			btnLvl3 = new JButton("");
			btnLvl3.setIcon(new ImageIcon(LevelsPanel.class.getResource("/rsz_lock-245.png")));
			btnLvl3.setFont(new Font("AR ESSENCE", Font.PLAIN, 70));
			btnLvl3.setBounds(730, 213, 161, 147);
			btnLvl3.setForeground(btnYellow);
			btnLvl3.setBackground(btnBlue);
			
			add(btnLvl3);
			
			JLabel lblLogo = new JLabel("");
			lblLogo.setIcon(new ImageIcon(LevelsPanel.class.getResource("/logo.png")));
			lblLogo.setBounds(282, 29, 161, 146);
			add(lblLogo);
			
			
			btnLvl4 = new JButton("");
			btnLvl4.setIcon(new ImageIcon(LevelsPanel.class.getResource("/rsz_lock-245.png")));
			btnLvl4.setFont(new Font("AR ESSENCE", Font.PLAIN, 70));
			btnLvl4.setBounds(198, 423, 161, 147);
			btnLvl4.setForeground(btnYellow);
			btnLvl4.setBackground(btnBlue);
			
			add(btnLvl4);
			
			btnLvl5 = new JButton("");
			btnLvl5.setIcon(new ImageIcon(LevelsPanel.class.getResource("/rsz_lock-245.png")));
			btnLvl5.setFont(new Font("AR ESSENCE", Font.PLAIN, 70));
			btnLvl5.setBounds(467, 423, 161, 147);
			btnLvl5.setForeground(btnYellow);
			btnLvl5.setBackground(btnBlue);
			
			add(btnLvl5);
			
			btnLvl6 = new JButton("");
			btnLvl6.setIcon(new ImageIcon(LevelsPanel.class.getResource("/rsz_lock-245.png")));
			btnLvl6.setFont(new Font("AR ESSENCE", Font.PLAIN, 70));
			btnLvl6.setBounds(730, 423, 161, 147);
			btnLvl6.setForeground(btnYellow);
			btnLvl6.setBackground(btnBlue);
			
			add(btnLvl6);
			
			JButton btnBack = new JButton("BACK");
			btnBack.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					mainMenu.setVisible(true);
					levelsPane.setVisible(false);
				}
			});
			btnBack.setForeground(btnYellow);
			btnBack.setFont(new Font("Calibri", Font.PLAIN, 30));
			btnBack.setBackground(btnBlue);
			btnBack.setBounds(46, 578, 107, 45);
			add(btnBack);
		}
	}
	public class CreativePanel extends JPanel {
		/**
		 * The *_Y values are the parking slots of the item column, and each slot sits inside one
		 * of the rectangles drawn in paint(). ELEMENT_ERROR is half of the 61 pixel component,
		 * rounded down, so adding it to a component corner gives the element centre. BATTERY_ERROR
		 * is the vertical offset used for the battery instead.
		 */
		public final int ELEMENT_X = 70, BULB_Y = 125, VOLTMETER_Y = 260, AMMETER_Y = 380, BATTERY_Y = 500,
						 CIRCUIT_BATTERY_X = 703, CIRCUIT_BATTERY_Y = 566, ELEMENT_ERROR = 30, BATTERY_ERROR = 25;
		
		private DraggabbleComponent[] bulbs;
		private DraggabbleComponent[] voltmeters;
		private DraggabbleComponent[] ammeters;
		private DraggabbleComponent battery;
		private Circuit circuit;
		
		JButton btnStart;
	    JLabel lblItems;
	    JButton btnHowTo;
		JButton btnRestart;
		JButton btnBack;
		JLabel lblCreatve;
		
		public CreativePanel() {
			drawPanel(); //draw items from constructor at the start 
		}
		
		public void paint(Graphics g) {
			super.paint(g);
			// The circuit is drawn after super.paint, so it lands on top of the child components.
			circuit.draw(g);
			
			g.setColor(mainGreen);
			Graphics2D g2 = (Graphics2D) g;
			Stroke oldStroke = g2.getStroke();
			g2.setStroke(new BasicStroke(3));
			
			///LEFT CONTROLS
			g2.drawRect(15, 110, 173, 108);
			// The four rectangles are 124 pixels apart (110, 234, 358, 482) and frame the bulb,
			// voltmeter, ammeter and battery slots.
			g2.drawRect(15, 234, 173, 108);
			g2.drawRect(15, 358, 173, 108);
			g2.drawRect(15, 482, 173, 108);
			g2.setStroke(new BasicStroke(4));
			// These lines divide the panel: y=60 separates the header, and x=205 separates the
			// item column from the board.
			g2.drawLine(0, 60, 1209, 60);
			g2.drawLine(205, 60, 205,631);
			
			// The stroke is restored so that later painting with this Graphics is not drawn thick.
			g2.setStroke(oldStroke);
		}
		/**
		 * Sends a released component back to its parking slot, chosen by element type. The
		 * components are matched by identity, and the loop bounds 10, 3 and 3 must equal the array
		 * sizes created in drawPanel.
		 */
		public void takeBack(DraggabbleComponent d) {
			for(int i = 0; i < 10; i++) {
				if(d.getElement() instanceof Bulb && d == bulbs[i]) {
					d.setLocation(ELEMENT_X, BULB_Y);
				}
			}
			for(int i = 0; i < 3; i++) {
				if(d.getElement() instanceof Voltmeter && d == voltmeters[i]) {
					d.setLocation(ELEMENT_X, VOLTMETER_Y);
				}
			}
			for(int i = 0; i < 3; i++) {
				if(d.getElement() instanceof Ammeter && d == ammeters[i]) {
					d.setLocation(ELEMENT_X, AMMETER_Y);
				}
			}
			
			if(d.getElement() instanceof Battery && d == battery) {
				d.setLocation(ELEMENT_X, BATTERY_Y);
			}
		}
		
		/**
		 * Realigns every component whose element sits in the circuit. It does this by subtracting
		 * the centre offset from the element position, which undoes the offset added when the
		 * element was placed in mouseReleased.
		 */
		public void takeToPlace() {
			for(int i = 0; i < 10; i++) { //Taking Down! 
				DraggabbleComponent d = bulbs[i];
					if(d.getElement().getContainer() != null) {
						d.setLocation(d.getElement().getX() - ELEMENT_ERROR, d.getElement().getY() - ELEMENT_ERROR);
					}
			}
			
			for(int i = 0; i < 3; i++) { //Taking Down! 
				DraggabbleComponent d = voltmeters[i];
				if(d.getElement().getContainer() != null) {
					d.setLocation(d.getElement().getX() - ELEMENT_ERROR, d.getElement().getY() - ELEMENT_ERROR); //- 30 to make it flush in JLabel
				}
			}
			
			for(int i = 0; i < 3; i++) { //Taking Down! 
				DraggabbleComponent d = ammeters[i];
				if(d.getElement().getContainer() != null) {
					d.setLocation(d.getElement().getX() - ELEMENT_ERROR, d.getElement().getY() - ELEMENT_ERROR); //- 30 to make it flush in JLabel
				}
			}
			
			DraggabbleComponent d = battery; //Taking Down! 
			if(!circuit.hasBattery()) {
				// If no battery is in the circuit, the battery element returns to (100, 525). Its
				// component then goes to (100-30, 525-25) = (70, 500), which is ELEMENT_X,
				// BATTERY_Y.
				d.getElement().setLocation(100, 525);			
				
				d.setLocation(d.getElement().getX() - ELEMENT_ERROR, d.getElement().getY() - BATTERY_ERROR);
			}
			
			else {
				// With the battery in the circuit, the component goes to (703-30, 566-25) = (673,
				// 541).
				d.getElement().setLocation(CIRCUIT_BATTERY_X, CIRCUIT_BATTERY_Y);
				
				d.setLocation(d.getElement().getX() - ELEMENT_ERROR, d.getElement().getY() - BATTERY_ERROR);
			}
		}
		
		
		/**
		 * Creates the items and controls of the panel.
		 */
		public void drawPanel() {
			setBorder(null);
			setForeground(Color.WHITE);
			setBackground(Color.WHITE);
			setLayout(null);
			setPreferredSize(new Dimension(1209, 631));
			
			circuit = new Circuit();
			
			// These counts must stay equal to the loop bounds in takeBack, takeToPlace and
			// updateResistance. Those loops index 0..9 and 0..2 without checking the array length.
			bulbs = new DraggabbleComponent[10]; //there is a fixed number of items of each component 
			for(int i = 0; i < 10; i++) { //so that ALL can be set back to their default positions 
				bulbs[i] = new DraggabbleComponent(new Bulb(10.0)); //when RESTART is pressed
				bulbs[i].setLocation(ELEMENT_X, BULB_Y);
				add(bulbs[i]);
			}
			
			voltmeters = new DraggabbleComponent[3];
			for(int i = 0; i < 3; i++) {
				voltmeters[i] = new DraggabbleComponent(new Voltmeter());
				voltmeters[i].setLocation(ELEMENT_X, VOLTMETER_Y);
				add(voltmeters[i]);
			}
			
			ammeters = new DraggabbleComponent[3];
			for(int i = 0; i < 3; i++) {
				ammeters[i] = new DraggabbleComponent(new Ammeter());
				ammeters[i].setLocation(ELEMENT_X, AMMETER_Y);
				add(ammeters[i]);
			}
			
			battery = new DraggabbleComponent(new Battery(10.0)); //to reset the default battery which can be dragged down 
			battery.setLocation(ELEMENT_X, BATTERY_Y);
			add(battery);
			
			lblCreatve = new JLabel("CREATIVE");
			lblCreatve.setFont(new Font("AR DELANEY", Font.PLAIN, 70));
			lblCreatve.setBackground(Color.WHITE);
			lblCreatve.setForeground(mainBlue);
			lblCreatve.setBounds(404, -12, 554, 87);
			add(lblCreatve);
			
			btnBack = new JButton("\u2190");
			btnBack.setFont(new Font("Calibri", Font.PLAIN, 25));
			btnBack.setBackground(btnBlue);
			btnBack.setForeground(btnYellow);
			btnBack.setBounds(205, 60, 59, 32);
			add(btnBack);
			btnBack.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					mainMenu.setVisible(true);
					creativePane.setVisible(false);
				}
			});
			
			btnRestart = new JButton("RESTART");
			btnRestart.setForeground(btnYellow);
			btnRestart.setFont(new Font("Calibri", Font.PLAIN, 23));
			btnRestart.setBackground(btnBlue);
			btnRestart.setBounds(265, 60, 127, 32);
			add(btnRestart);
			btnRestart.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					restart();
				}
			});

	        btnHowTo = new JButton("HOW TO");
	        btnHowTo.setForeground(btnYellow);
	        btnHowTo.setFont(new Font("Calibri", Font.PLAIN, 23));
	        btnHowTo.setBackground(btnBlue);
	        btnHowTo.setBounds(393, 60, 127, 32);
	        add(btnHowTo);
			
			lblItems = new JLabel("ITEMS");
			lblItems.setBackground(Color.WHITE);
			lblItems.setFont(new Font("AR DELANEY", Font.PLAIN, 33));
			lblItems.setForeground(mainBlue);
			lblItems.setBounds(55, 61, 101, 32);
			add(lblItems);
			
	        btnStart = new JButton("START");
	        btnStart.setForeground(btnYellow);
	        btnStart.setFont(new Font("Calibri", Font.PLAIN, 20));
	        btnStart.setBackground(btnBlue);
	        btnStart.setBounds(1110, 591, 91, 32);
	        add(btnStart);
	        btnStart.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// The button text is the run state. mouseDragged also reads "STOP" to stop a
					// running circuit.
					if(btnStart.getText().equals("START")) {
						btnStart.setText("STOP");
						circuit.tryCircuit(true);
						repaint();
					}
					else {
						btnStart.setText("START");
						circuit.tryCircuit(false);
						repaint();
					}
				}
			});
	        
	        btnHowTo.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					new HowToPlay().setVisible(true);
				}
			});
	        	        
		}
		public void restart() {	 /*Resets the CreativePanel by removing all of its components and drawing them again*/

			//REMOVE THE ELEMENTS FROM THE PANEL and return to original location RE-DRAWING with revalidation and repainting 
					
					removeAll(); 
					// removeAll leaves the old layout invalid. The panel is revalidated before and
					// after rebuilding, and then repainted so the removed components do not stay
					// on screen.
					revalidate();
					drawPanel();
					revalidate();
					repaint();
				
		}
		
		public class DraggabbleComponent extends JComponent {
			private volatile int currentX = 0;
			private volatile int currentY = 0;
			private volatile int x = 0;
			private volatile int y = 0;
			
			private Element element;
			private JTextField bulbField;
			private JTextField batteryField;
			
			public DraggabbleComponent(Element e) {
				super();
				
				setBorder(new LineBorder(Color.WHITE, 3));
				setBackground(Color.WHITE);
				// The component is 61x61. Its element is drawn at (30, 30), the local centre, in
				// paint().
				setBounds(0, 0, 61, 61);
				
				setOpaque(true); //needed to mask the circuit board from showing above but the container/area itself remains transparent
								 //by virtue of the way the styles above are used.
				
				element = e; //using superclass reference to subclass object
				if(e instanceof Bulb) {
					e.setLocation(ELEMENT_X, BULB_Y);
				}
				
				if(e instanceof Voltmeter) {
					e.setLocation(ELEMENT_X, VOLTMETER_Y);
				}
				
				if(e instanceof Ammeter) {
					e.setLocation(ELEMENT_X, AMMETER_Y);
				}
				
				if(e instanceof Battery) {
					e.setLocation(ELEMENT_X, BATTERY_Y);	
				}
				
				bulbField = new JTextField(""); //this component should not be re-instantiated when refreshing the paint forcibly.
				// currentX and currentY are still 0 here, so both fields sit at the top-left
				// corner of the component.
				bulbField.setBounds(currentX, currentY, 60, 30);
				bulbField.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						try {
							int newRes = Integer.parseInt(bulbField.getText());
							
							// Only whole numbers from 1 to 100 are accepted. Any other input is
							// replaced in the field by a hint, which must be deleted before
							// retyping.
							if(newRes <= 100 && newRes > 0) {
								updateResistance(newRes);
								bulbField.setVisible(false);
							}
							else {
								bulbField.setText(" 1 to 100");
							}
						}
						catch(NumberFormatException e1) {
							bulbField.setText(" int 1-100");
						}
						
					}
				});
				
				batteryField = new JTextField(""); //this component should not be re-instantiated when refreshing the paint forcibly.
				batteryField.setBounds(currentX, currentY, 60, 30);
				batteryField.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						try {
							int newVolt = Integer.parseInt(batteryField.getText());
							
							if(newVolt <= 100 && newVolt > 0) {
								updateVoltage(newVolt);
								batteryField.setVisible(false);
							}
							else {
								batteryField.setText(" 1 to 100");
							}
						}
						catch(NumberFormatException e1) {
							batteryField.setText(" int 1-100");
						}
						
					}
				});
				
				//calculating the position of the mouse cursor relative to the screen on the first press 
	            //so that each drag calculates how much Bulbs should have gone relative to the press
		        
				addMouseListener(new MouseListener() {
					@Override
					public void mouseClicked(MouseEvent e) {
						if(e.getClickCount() == 2) {
							if(element instanceof Bulb) {
								// The selected flag marks this bulb for updateResistance. A bulb
								// double-clicked without entering a value stays selected and
								// receives the next value entered for any bulb.
								element.setSelected(true);
								add(bulbField); //display the bulb JTextField 	
								bulbField.setVisible(true);
								bulbField.repaint();
							}
							if(element instanceof Battery) {
								add(batteryField); //display the battery JTextField 	
								batteryField.setVisible(true);
								batteryField.repaint();
							}
						}
						
					}
					
					@Override
					public void mousePressed(MouseEvent e) {
						// The press records the screen position of the mouse and the origin of the
						// component. Each drag then moves the component by the mouse offset from
						// this press. Example: pressed at (500, 300) with the component at (70,
						// 125), then dragged to (540, 320), gives a location of (110, 145).
						currentX = e.getXOnScreen();
			            currentY = e.getYOnScreen();
			            
			            x = getX();
			            y = getY();
					}

					@Override
					public void mouseReleased(MouseEvent e) { //fix the component's location after the drag
						// A double-click also produces press and release events. Returning here
						// keeps clicks from removing the element from the circuit.
						if(getX() == x && getY() == y) return; //a click that did not move the item leaves the circuit as it is
						setLocation(getX(), getY()); 
						
						// Bulbs and meters are placed only when the result is 1. The battery is
						// placed on any positive result.
						int result = circuit.containsPoint(getX(), getY());
						//DraggabbleComponent can be an Element with or without a current placed instance in the circuit
												
						if( (element instanceof Bulb || element instanceof Ammeter || element instanceof Voltmeter) && 
								result == 1) { //meters and bulbs need 1, the battery any positive result, that is why separate conditions
							
							// The element is removed before it is added, so moving an element
							// already in the circuit does not leave two entries.
							circuit.removeElement(element); //removal from Elements list, if an Element is reparked
							// The circuit stores the element centre, which is the component corner
							// plus ELEMENT_ERROR.
							circuit.addElement(element, getX() + ELEMENT_ERROR, getY() + ELEMENT_ERROR); //adding to Elements list, with the new location 
							
							circuit.getElements().updateWorking(); //updating overall Elements list
							circuit.getElements().updateLocation(); //updating the locations of the elements
							
							takeToPlace();
						}
						else if(element instanceof Battery && result > 0) {
							circuit.removeElement(element); //removal from Elements list, if an Element is reparked
							circuit.addElement(element, getX() + ELEMENT_ERROR, getY() + ELEMENT_ERROR); //adding to Elements list, with the new location 
							
							circuit.getElements().updateWorking(); //updating overall Elements list
							circuit.getElements().updateLocation(); //updating the locations of the elements
							
							takeToPlace();
						}
						else {
							// A drop outside any valid spot takes the element out of the circuit
							// and parks the component again.
							circuit.removeElement(element); //removal from Elements list, if an Element is reparked
							circuit.getElements().updateWorking(); //updating overall Elements list
							takeBack(DraggabbleComponent.this);
							takeToPlace();
						}
						CreativePanel.this.repaint(); // to repaint anyway in case button and circuit are already there and the components are also mid-air
					}
					
					@Override
					public void mouseEntered(MouseEvent e) {
						
					}
					
					@Override
					public void mouseExited(MouseEvent e) {
						
					}
					
				});
				 
				addMouseMotionListener(new MouseMotionListener() {
					 @Override
			            public void mouseMoved(MouseEvent e) {

			            	
			            }

			            @Override
			            public void mouseDragged(MouseEvent e) {
			            	
			                int dx = e.getXOnScreen() - currentX;
			                int dy = e.getYOnScreen() - currentY;
			                
			                setLocation(x + dx, y + dy); //ADDING the difference in mouse coordinates, to the "new" Bulb coordinates
			                							 //to conserve the gap between the place where the Bulb was originally clicked
			        		if(btnStart.getText().equals("STOP")) {
			        			btnStart.setText("START");
			        			circuit.tryCircuit(false);
			        		}
			                CreativePanel.this.repaint();
			            }
				});
			}
			
			public void paint(Graphics g) {
				super.paint(g);
								
				// This overwrites the element's stored position with the component-local centre so
				// that draw() paints inside this 61x61 component.
				element.setLocation(ELEMENT_ERROR, ELEMENT_ERROR); //to fix the object at the centre of each JComponent for proper draw()
		        element.draw(g);
		        // The children are painted after the element so that an open text field covers it.
		        paintChildren(g); //the JTextField stays on top of the element
		        
		        circuit.getElements().updateLocation();
			}
			
			public Element getElement() {
				return element;
			}
			
			/**
			 * Every bulb flagged as selected gets the new resistance, and then its flag is
			 * cleared.
			 */
			public void updateResistance(int newRes) {
				for(int i = 0; i < 10; i++) {
					if(bulbs[i].getElement().getSelected()) {
						bulbs[i].getElement().setResistance(newRes);
						bulbs[i].getElement().setSelected(false);
					}
				}
			}
			public void updateVoltage(int newVolt) {
				// There is a single battery, so the new voltage goes to it directly without any
				// selection.
				battery.getElement().setVoltage(newVolt);
			}
		}
	}
}
