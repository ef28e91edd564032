/*
 * Builds a fixed-size, non-resizable white dialog that shows a large "FAILED" heading above a row
 * of four equal buttons. The content pane has no layout manager, so each component's position and
 * size come only from its own setBounds call. The constructor decodes three hex colours and uses
 * them for the heading and for the button text and backgrounds. The main method opens the dialog
 * on its own and disposes it when it is closed.
 */
package gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class FailedDialog extends JDialog {

	private final JPanel contentPanel = new JPanel();

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		try {
			FailedDialog dialog = new FailedDialog();
			dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			dialog.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Create the dialog.
	 */
	public FailedDialog() {
		setFont(new Font("Calibri", Font.PLAIN, 13));
		getContentPane().setFont(new Font("Calibri", Font.PLAIN, 11));
		getContentPane().setBackground(Color.WHITE);
		setBackground(Color.WHITE);
		setTitle("FAILED");
		setResizable(false);
		// The 563 by 391 size covers the whole window, including its frame, so the area left for
		// content is somewhat smaller.
		setBounds(100, 100, 563, 391);
		getContentPane().setLayout(null);
		
		Color mainBlue = Color.decode("#235C91");
		Color btnYellow = Color.decode("#FFFF99");
		Color btnBlue = Color.decode("#003391");
		
		JLabel lblFailed = new JLabel("FAILED");
		// If no font with this name is installed, Java falls back to its default logical font,
		// which changes how much of the 90-point text fits in the 378-pixel-wide label.
		lblFailed.setFont(new Font("AR DELANEY", Font.PLAIN, 90));
		lblFailed.setForeground(mainBlue);
		lblFailed.setBounds(118, 31, 378, 158);
		getContentPane().add(lblFailed);
		
		JButton btnMainMenu = new JButton("MAIN MENU");
		btnMainMenu.setFont(new Font("Calibri", Font.PLAIN, 16));
		btnMainMenu.setForeground(btnYellow);
		btnMainMenu.setBackground(btnBlue);
		btnMainMenu.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			}
		});
		
		// The buttons are 123 pixels wide with 10-pixel gaps, at x = 10, 143, 276 and 409, so the
		// last one ends at 532.
		btnMainMenu.setBounds(10, 200, 123, 100);
		getContentPane().add(btnMainMenu);
		
		JButton btnLevels = new JButton("LEVELS");
		btnLevels.setFont(new Font("Calibri", Font.PLAIN, 16));
		btnLevels.setForeground(btnYellow);
		btnLevels.setBackground(btnBlue);
		btnLevels.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			}
		});
		btnLevels.setBounds(143, 200, 123, 100);
		getContentPane().add(btnLevels);
		
		JButton btnHint = new JButton("HINT");
		btnHint.setForeground(btnYellow);
		btnHint.setFont(new Font("Calibri", Font.PLAIN, 16));
		btnHint.setBackground(btnBlue);
		btnHint.setBounds(276, 200, 123, 100);
		getContentPane().add(btnHint);
		
		JButton btnTryAgain = new JButton("TRY AGAIN");
		btnTryAgain.setForeground(btnYellow);
		btnTryAgain.setFont(new Font("Calibri", Font.PLAIN, 16));
		btnTryAgain.setBackground(btnBlue);
		btnTryAgain.setBounds(409, 200, 123, 100);
		getContentPane().add(btnTryAgain);
	}
}
