package model;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;

/**
 * Class that represents a Bulb Object,
 * an element of the circuit
 */
public class Bulb extends Element {
	
	final int RADIUS = 30;


	/**
	 * @param resistance, resistance of bulb
	 */	
	public Bulb(double resistance){	
		super();
		
		this.setResistance(resistance);
		this.setWidth(60);
		this.setHeight(60);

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
	public Element contains(int x, int y){
		// Compares squared distances to avoid a square root, and the edge counts: an offset of
		// (18, 24) gives 324 + 576 = 900 = 30 squared.
		if(((x - this.getX()) * (x - this.getX()) + (y - this.getY()) * (y - this.getY())) <= RADIUS*RADIUS)
			return this;

		return null;
	}

	/**
	 * Simply draws the bulb to the specified
	 * drawing context, lit when on and working
	 * 
	 * @param g The drawing context
	 */
	public void draw(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		// The stroke is restored at the end; the colour is left black.
		Stroke oldStroke = g2.getStroke();
		g2.setStroke(new BasicStroke(3));



		if (this.getOn() && this.getWorking())
			g2.setColor(Color.YELLOW);

		else
			g2.setColor(Color.white);

		// The fill comes first so the black outline is drawn over it.
		g2.fillOval(this.getX()-RADIUS, this.getY()-RADIUS, 2*RADIUS, 2*RADIUS);

		g2.setColor(Color.black);

		g2.drawOval(this.getX()-RADIUS, this.getY()-RADIUS, 2*RADIUS, 2*RADIUS);
		g2.drawLine(this.getX()-17, this.getY()-22, this.getX()+23, this.getY()+20);
		g2.drawLine(this.getX()+21, this.getY()-22, this.getX()-17, this.getY()+21);


		g2.setStroke(oldStroke);
		
	}


	@Override
	public String toString() {
		return "bulb";
	}

}
