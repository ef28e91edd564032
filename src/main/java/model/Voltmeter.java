package model;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;

/**
 * Class that represents a Voltmeter Object, an element of the Circuit
 */
public class Voltmeter extends Element {
	

	public Voltmeter(){
		super();
		// Size matches the 60 by 60 square drawn in draw, so contains covers exactly the drawn
		// box.
		this.setHeight(60);
		this.setWidth(60);

	}
	/**
	 * Simply draws the voltmeter to the specified
	 * drawing context, showing its voltage when on
	 * 
	 * @param g The drawing context
	 */
	public void draw(Graphics g) {

		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		Font f1 = new Font("Calibri", Font.PLAIN, 17);

		// Colour for the rectangle
		Color voltBrown = Color.decode("#3B170B");
		// Colour for the font
		Color voltRed = Color.decode("#C40B0B");


		g2.setColor(voltBrown);
		g2.setStroke(new BasicStroke(3));
		g2.draw(new Rectangle2D.Double(this.getX() - 30, this.getY() - 30, 60, 60));

		g2.setColor(voltRed);
		g2.setFont(f1);

		// Off shows a label. On and working shows the voltage to two decimals. On but not working,
		// for example when sharing a serial group with another element, shows ERROR.
		if(!this.getOn())
			g2.drawString("VOLTS", this.getX()-20, this.getY()+5);

		else if(this.getWorking() && this.getOn())
			g2.drawString(String.format("%.2f", this.getVoltage()) + " V", this.getX() - 26, this.getY() + 5);

		else
			g2.drawString("ERROR", this.getX() - 22, this.getY() + 5);

	}

	/**
	 * Checks whether or not a point is on top of this
	 * 
	 * @param x
	 *            The x value of the point to test
	 * @param y
	 *            The y value of the point to test
	 * @return This object if the point is inside it, otherwise null
	 */

	public Element contains(int x, int y) {

		// Edges are inclusive, from 30 left of the centre to 30 right.
		if(this.getX()+this.getWidth()/2 >= x && this.getX()-this.getWidth()/2 <= x && this.getY()+this.getHeight()/2 >= y && this.getY()-this.getHeight()/2 <= y){
			return this ;
		}
		return null;
	}
	@Override
	public String toString() {
		return "voltmeter";
	}

}
