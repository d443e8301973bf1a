/*
 * Empty type returned by RSACrypto's native key generation methods.
 */
package cn.lanriza.keypair;

public class RSAKeyPair {
}
