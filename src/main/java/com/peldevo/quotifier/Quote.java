/*
 * Holds one quote's id, text, author, category and favourite flag; the favourite toggles set the
 * flag to 0 or 1 and write it back.
 */
package com.peldevo.quotifier;

public class Quote
{
	private String text;
	private String author;
	private String category;
	private int id;
	private int favorite;

	/**
	 * Leaves every field at its default: null strings, id 0 and favorite 0.
	 */
	Quote()
	{	
	}
	
	/**
	 * favorite stays 0 here.
	 */
	public Quote(int id, String text, String author, String category)
	{
		this.text = text;
		this.author = author;
		this.category = category;		
		this.id = id;
	}
	
	Quote(int id, String text, String author, String category, int favorite)
	{
		this.text = text;
		this.author = author;
		this.category = category;
		this.favorite = favorite;
		this.id = id;
	}

	String getText()
	{
		return text;
	}

	void setFavorite(int favorite) 
	{
		this.favorite = favorite;
	}

	String getAuthor() 
	{
		return author;
	}

	String getCategory() 
	{
		return category;
	}

	int getId() 
	{
		return id;
	}

	int getFavorite() 
	{
		return favorite;
	}

	@Override
	public boolean equals(Object o)
	{
		if(o==null || !(o instanceof Quote))
			return false;
		// Equality uses the id alone, so two quotes with id 7 are equal even if their text
		// differs.
		return ((Quote)o).getId() == getId();
	}
}
