package com.handmark.pulltorefresh.library;

public final class r
{
  public static final int default_ptr_flip = 2130837663;
  public static final int default_ptr_rotate = 2130837664;
  public static final int indicator_arrow = 2130837685;
  public static final int indicator_bg_bottom = 2130837686;
  public static final int indicator_bg_top = 2130837687;
}
