/*
 * Shows a hint string passed in by the caller in a read-only, scrollable text area inside a
 * non-resizable pop-up dialog, with a BACK button below it. The constructor stores the string and
 * places each component by absolute bounds on a null-layout content pane. Closing the dialog with
 * the BACK button or with the window frame releases it.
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

public class Hint extends JDialog {

	private final JPanel contentPanel = new JPanel();
	private int levelNo;
	private String hint;
	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		try {
			Hint dialog = new Hint("hint");
			dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			dialog.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Create the dialog.
	 */
	public Hint(String hint) {
		this.hint = hint;
		
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		// POPUP is only a window-type hint, and how the platform decorates the dialog depends on
		// the system.
		setType(Type.POPUP);
		Color mainBlue = Color.decode("#235C91");
		Color btnYellow = Color.decode("#FFFF99");
		Color btnBlue = Color.decode("#003391");
		
		setFont(new Font("Calibri", Font.PLAIN, 13));
		getContentPane().setFont(new Font("Calibri", Font.PLAIN, 11));
		getContentPane().setBackground(Color.WHITE);
		setBackground(Color.WHITE);
		setTitle("HINT");
		setResizable(false);
		setBounds(100, 100, 563, 391);
		getContentPane().setLayout(null);
		
		JButton btnBack = new JButton("BACK");
		btnBack.setFont(new Font("Calibri", Font.PLAIN, 16));
		btnBack.setForeground(btnYellow);
		btnBack.setBackground(btnBlue);
		btnBack.setBounds(10, 294, 119, 49);
		getContentPane().add(btnBack);
		btnBack.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		
		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setBounds(10, 0, 528, 289);
		getContentPane().add(scrollPane);
		
		// The area is filled once from the constructor argument and made read-only, so the user
		// can scroll and select the text but cannot change it.
		JTextArea txtrHint = new JTextArea(hint);
		txtrHint.setEditable(false);
		scrollPane.setViewportView(txtrHint);
	}
}
