package com.zalbelor.farsi_italian;

/**
 * One meaning with its word. MainActivity stores the Italian word in germany.
 */
public class data {
  
  private String germany;
  private String farsi;
  
  public String getGermany() {
    return germany;
  }
  
  public void setGermany(String germany) {
    this.germany = germany;
  }
  
  public String getFarsi() {
    return farsi;
  }
  
  public void setFarsi(String farsi) {
    this.farsi = farsi;
  }
}
