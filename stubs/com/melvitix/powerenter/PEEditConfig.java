// Stand-in for the PowerEnter secure keyboard SDK (configuration of one secure input field), which no registry
// serves.
package com.melvitix.powerenter;

public class PEEditConfig {

    public String name;
    public int textColor;
    public String publicKey;
    public short softkbdType;
    public String inputRule;
    public int maxLength;
    public int minLength;
    public int encryptType;
    public boolean randomKbd;
    public boolean kbdVibrator;
    public boolean clearWhenOpenKbd;
    public boolean whenMaxCloseKbd;
}
