package com.zalbelor.farsi_italian;

import java.util.Objects;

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
  
  // The same meaning of the same word counts once.
  @Override
  public boolean equals(Object o) {
    return o instanceof data && Objects.equals(germany, ((data) o).germany)
        && Objects.equals(farsi, ((data) o).farsi);
  }
  
  @Override
  public int hashCode() {
    return Objects.hash(germany, farsi);
  }
}
