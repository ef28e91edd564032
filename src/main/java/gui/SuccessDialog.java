/*
 * Builds a fixed-size white dialog with a large "SUCCESS" heading above three equal buttons,
 * placed by absolute bounds on a null-layout content pane. It uses the same colours and window
 * size as the failure dialog, but with larger 20-point button text and a wider heading. Unlike the
 * other dialogs, its main method creates and shows the dialog inside EventQueue.invokeLater, so
 * all Swing work runs on the event dispatch thread.
 */
package gui;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

public class SuccessDialog extends JDialog {

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					SuccessDialog dialog = new SuccessDialog();
					dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
					dialog.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the dialog.
	 */
	public SuccessDialog() {
		setFont(new Font("Calibri", Font.PLAIN, 13));
		getContentPane().setFont(new Font("Calibri", Font.PLAIN, 11));
		getContentPane().setBackground(Color.WHITE);
		setBackground(Color.WHITE);
		setTitle("SUCCESS");
		setResizable(false);
		setBounds(100, 100, 563, 391);
		getContentPane().setLayout(null);
		
		Color mainBlue = Color.decode("#235C91");
		Color btnYellow = Color.decode("#FFFF99");
		Color btnBlue = Color.decode("#003391");
		
		JLabel lblSuccess = new JLabel("SUCCESS");
		lblSuccess.setFont(new Font("AR DELANEY", Font.PLAIN, 90));
		lblSuccess.setForeground(mainBlue);
		// The label starts further left than the 118 used for "FAILED" and is 410 pixels wide,
		// which gives the longer word room at 90 points.
		lblSuccess.setBounds(75, 31, 410, 158);
		getContentPane().add(lblSuccess);
		
		JButton btnMainMenu = new JButton("MAIN MENU");
		btnMainMenu.setFont(new Font("Calibri", Font.PLAIN, 20));
		btnMainMenu.setForeground(btnYellow);
		btnMainMenu.setBackground(btnBlue);
		btnMainMenu.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			}
		});
		
		// The buttons are 141 pixels wide at x = 39, 202 and 375, so the row spans from 39 to 516
		// of the 563-pixel window.
		btnMainMenu.setBounds(39, 200, 141, 100);
		getContentPane().add(btnMainMenu);
		
		JButton btnLevels = new JButton("LEVELS");
		btnLevels.setFont(new Font("Calibri", Font.PLAIN, 20));
		btnLevels.setForeground(btnYellow);
		btnLevels.setBackground(btnBlue);
		btnLevels.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			}
		});
		
		btnLevels.setBounds(202, 200, 141, 100);
		getContentPane().add(btnLevels);
		
		JButton btnNextLevel = new JButton("NEXT LEVEL");
		btnNextLevel.setFont(new Font("Calibri", Font.PLAIN, 20));
		btnNextLevel.setForeground(btnYellow);
		btnNextLevel.setBackground(btnBlue);
		btnNextLevel.setBounds(375, 200, 141, 100);
		getContentPane().add(btnNextLevel);
	}

}
