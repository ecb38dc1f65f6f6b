/*
 * Holds an icon resource id and a label for one grid cell; toString returns the label.
 */
package com.peldevo.quotifier;

public class GridItem
{
	private int iconRes;
	private String label;
	
	public GridItem(int iconRes, String label)
	{
		this.iconRes = iconRes;
		this.label = label;
	}

	public int getIconRes()
	{
		return iconRes;
	}
	
	public String getLabel()
	{
		return label;
	}

	@Override
	public String toString()
	{
		return label;
	}
}
