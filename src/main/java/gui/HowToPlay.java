/*
 * Shows a non-resizable help pop-up with resistance formulae and game instructions in a read-only
 * scrolling text area, above a BACK button that disposes the dialog. Unlike the sibling dialogs,
 * its components go onto contentPanel, a white panel with its own null layout. That panel is
 * itself placed by absolute bounds on the null-layout content pane. The help text is fixed in the
 * constructor, and the bounds of the panel, scroll pane and button are set so the button sits just
 * below the scroll area.
 */
package gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

public class HowToPlay extends JDialog {

	private final JPanel contentPanel = new JPanel();

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		try {
			HowToPlay dialog = new HowToPlay();
			dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			dialog.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Create the dialog.
	 */
	public HowToPlay() {
		setFont(new Font("Calibri", Font.PLAIN, 15));
		setTitle("HOW TO PLAY");
		setType(Type.POPUP);
		setResizable(false);
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setBackground(Color.WHITE);
		getContentPane().setBackground(Color.WHITE);
		setBounds(100, 100, 563, 391);
		getContentPane().setLayout(null);
		// Without these bounds the panel would have zero size under the content pane's null
		// layout, and nothing on it would show.
		contentPanel.setBounds(0, 0, 548, 353);
		contentPanel.setBackground(Color.WHITE);
		// With a null layout the border's 5-pixel insets are drawn but do not move the children,
		// whose bounds are set directly in panel coordinates.
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel);
		contentPanel.setLayout(null);
		
		Color mainBlue = Color.decode("#235C91");
		Color btnYellow = Color.decode("#FFFF99");
		Color btnBlue = Color.decode("#003391");
		
		JScrollPane scrollPane = new JScrollPane();
		// The vertical bar shows even when the text fits. With no horizontal bar and no line
		// wrapping set on the text area, anything wider than the pane's viewport is clipped.
		scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPane.setBounds(10, 10, 528, 273);
		contentPanel.add(scrollPane);
		
		JTextArea txtHowTo = new JTextArea();
		txtHowTo.setForeground(mainBlue);
		txtHowTo.setFont(new Font("Calibri", Font.PLAIN, 15));
		txtHowTo.setBackground(Color.WHITE);
		txtHowTo.setEditable(false);
		txtHowTo.setText("1.1 USEFUL FORMULAE : \r\n\r\n"
				+ "V = I * R                                                                                                                                        \r\n"
				+ "Req = R1 + R2 + R3 + \u2026 (series connections)                                                                       \r\n"
				+ "1/Req = 1/R1 + 1/R2 + 1/R3 + \u2026 (parallel connections) \r\n                                                                 \r\n"
				+ "**************************************************************\r\n\r\n1.2 HERE'S HOW TO PLAY OUR GAME:       \r\n\r\nThe circuit elements that are listed vertically at the left side "
				+ "\r\nof the window can be dragged and added to the field. \r\n Press the image of the element that you want,"
				+ "\r\nand the image follows around the cursor until you drop it onto the field.\r\n\r\n**************************************************************"
				+ "\r\n1.2.1 CREATIVE MODE\r\nThere is only one battery available and it can only be dragged to the bottom "
				+ "\r\ncable of the circuit. All the other elements can only be dragged to the upper "
				+ "\r\ncable of the circuit, that is, they cannot be connected to any of the vertical "
				+ "\r\ncables. Once you  double click on the Bulb or the Battery, you will be able to "
				+ "\r\nchange its resistance or voltage value by entering an integer value from 1 to"
				+ "\r\n100  to the textfield that'll appear on top of the element. Pressing enter will "
				+ "\r\nset the changes on the textfield and make it dissappear. If an ammeter or "
				+ "\r\nvoltmeter is connected wrongly to the circuit, they will display \"ERROR\" on "
				+ "\r\ntop of themselves. If you try to change some elements after you press the "
				+ "\r\n\"START\" button, those elements will be reset to their default values.\r\n\r\n"
				+ "**************************************************************\r\n\r\n1.2.2 LEVELED MODE"
				+ "\r\nThe available amount of the element is shown at the bottom of "
				+ "\r\nthe element\u2019s image. Each level asks you to meet certain requirements."
				+ "\r\nThey are stated at the bottom of your work field. You can\u2019t pass the level "
				+ "\r\nunless the circuit that you set up meets those requirements. You need to "
				+ "\r\nuse all of the items in the list to pass the level.  Link the cables and elements"
				+ "\r\nto complete  the circuit and don\u2019t forget to meet the requirements of a level!\r\n");
		scrollPane.setViewportView(txtHowTo);
		
		JButton btnBack = new JButton("BACK");
		btnBack.setFont(new Font("Calibri", Font.PLAIN, 20));
		// The scroll pane ends at y = 283 (10 + 273), so the button at y = 293 leaves a 10-pixel
		// gap.
		btnBack.setBounds(10, 293, 144, 50);
		btnBack.setBackground(btnBlue);
		btnBack.setForeground(btnYellow);
		contentPanel.add(btnBack);
		
		btnBack.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				// dispose releases the dialog's window resources, the same as the DISPOSE_ON_CLOSE
				// setting does when the frame is closed.
				dispose();
			}
			
		});
		
	}
}
