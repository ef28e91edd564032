package model;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;

/**
 * Class that represents an Battery Object
 * and extends Element
 */
public class Battery extends Element {
	/**
	 * @param voltage, voltage of the battery
	 */
	public Battery(double voltage){	
		super();
		this.setVoltage(voltage);
		// Circuit.draw leaves a gap of this width in the bottom wire, centred where the battery is
		// placed.
		this.setWidth(60);
		this.setHeight(50);
	}

	/**
	 * Simply draws an Battery to the specified
	 * drawing context
	 * 
	 * @param g The drawing context
	 */
	public void draw(Graphics g){
		
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		g2.setColor(Color.BLUE);
		g2.setStroke(new BasicStroke(3));
		// The box is centred on (x, y) and matches the 60 by 50 size, so contains covers it
		// exactly.
		g2.draw(new Rectangle2D.Double(getX() -30, getY() - 25, 60, 50));
		g2.setFont(new Font("Calibri", Font.PLAIN, 25));
		g2.setColor(Color.RED);
		g2.drawString("+    -",  this.getX()- 22,  this.getY()+5);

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
		// Edges are inclusive; 50 / 2 gives 25 above and below the centre.
		if(this.getX()+this.getWidth()/2 >= x && this.getX()-this.getWidth()/2 <= x && this.getY()+this.getHeight()/2 >= y && this.getY()-this.getHeight()/2 <= y){
			return this ;
		}
		return null;
	}
	@Override
	public String toString() {
		return "battery";
	}


}
