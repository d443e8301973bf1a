/*
 * Empty type returned by SM2Crypto's native generate method.
 */
package cn.lanriza.keypair;

public class SM2KeyPair {
}
