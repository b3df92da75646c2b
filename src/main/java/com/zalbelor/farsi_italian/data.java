package com.zalbelor.farsi_italian;

import java.util.Objects;

/**
 * One meaning with its Italian word.
 */
public class data {
  
  private String italian;
  private String farsi;
  
  public String getItalian() {
    return italian;
  }
  
  public void setItalian(String italian) {
    this.italian = italian;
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
    return o instanceof data && Objects.equals(italian, ((data) o).italian)
        && Objects.equals(farsi, ((data) o).farsi);
  }
  
  @Override
  public int hashCode() {
    return Objects.hash(italian, farsi);
  }
}
