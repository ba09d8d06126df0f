/*
 * Converts text and bytes to and from AES ciphertext with no shared state, since each call builds
 * its own Cipher. The String encrypt and decrypt methods turn the `cipher` string's bytes into the
 * key, run encryptECB or decryptECB with the provider's default AES transformation, and wrap the
 * result in URL-safe Base64 without line breaks. The byte-array encrypt and decrypt pair uses
 * AES/CBC/PKCS5Padding with a caller-supplied IV and no Base64. keyFilter forces a string to 16
 * characters.
 */
package li.yapp.sdk.model;

import android.util.Base64;
import android.util.Log;

import java.security.GeneralSecurityException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES暗号化クラス
 */
public class YLSecurity {
    public static final String TAG = "YLSecurity";
    /**
     * アルゴリズム
     */
    private static final String AES = "AES";

    /**
     * The key must come to 16, 24 or 32 bytes; any other length makes init throw, and this method
     * then logs the error and returns null. An empty src yields an empty string.
     */
    public String encrypt(String cipher,String secretKey,String src){
        try{
            byte[] aryData = encryptECB(cipher.getBytes(), src.getBytes());
            String base64Temp = Base64.encodeToString(aryData, Base64.URL_SAFE | Base64.NO_WRAP);
            return base64Temp;
        } catch (GeneralSecurityException e) {
            Log.e(TAG, "[encrypt][data] e.message=" + e.getMessage(), e);
            return null;
        }
    }

    public String decrypt(String cipher,String secretKey,String src){
        try{
            // The decode flags must match those used in encrypt. A malformed Base64 string throws
            // IllegalArgumentException, which is not a GeneralSecurityException and so reaches the
            // caller.
            byte[] aryData  = decryptECB(cipher.getBytes(), Base64.decode(src, Base64.URL_SAFE | Base64.NO_WRAP));
            // An empty key or ciphertext makes decryptECB return an empty array, which becomes
            // null here.
            if( aryData == null || aryData.length == 0){ return null; };
            String string = new String(aryData);
            return string;
        } catch (GeneralSecurityException e) {
            Log.e(TAG, "[decrypt][byteData] e.message=" + e.getMessage(), e);
            return null;
        }
    }

    public byte[] encryptECB(byte[] aryCipher, byte[] aryData) throws GeneralSecurityException {
        // Null or empty inputs return an empty array instead of throwing.
        if( aryCipher == null || aryData == null || aryCipher.length==0 || aryData.length==0 ){ return new byte[0]; };
        // キー生成
        SecretKeySpec key = new SecretKeySpec(aryCipher, AES);
        // 暗号化
        Cipher cipher = Cipher.getInstance(AES);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(aryData);
    }

    public byte[] decryptECB(byte[] aryCipher, byte[] aryData) throws GeneralSecurityException {
        if( aryCipher == null || aryData == null || aryCipher.length==0 || aryData.length==0 ){ return new byte[0]; };
        // キー生成
        SecretKeySpec key = new SecretKeySpec(aryCipher, AES);
        // 復号化
        Cipher cipher = Cipher.getInstance(AES);
        cipher.init(Cipher.DECRYPT_MODE, key);
        return cipher.doFinal(aryData);
    }

    /**
     * Example: "abc" gains 13 spaces to reach 16 characters, while a 20-character string keeps
     * only its first 16. A null str throws NullPointerException.
     */
    public String keyFilter( String str ){
        // 16文字に満たなければ空白で埋め、超えていれば切り詰める
        if( str.length() < 16 ){
            int differ = 16 - str.length();
            for( int n=0; n<differ; n++ ){
                str = str + " ";
            }
        }
        if( str.length() > 16 ){
            str = str.substring( 0 , 16 );
        }
        return str;
    }

    public byte[] encrypt(byte[] aryCipher, byte[] aryInitialVector, byte[] aryData) throws GeneralSecurityException {
        if( aryCipher == null || aryInitialVector == null || aryData == null || aryCipher.length==0 || aryInitialVector.length==0 || aryData.length==0 ){ return new byte[0]; };
        SecretKeySpec key = new SecretKeySpec(aryCipher, AES);

        AlgorithmParameterSpec ivspec = new IvParameterSpec(aryInitialVector);

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The IV must be 16 bytes or init throws. PKCS5 padding always adds bytes, so a 5-byte
        // input gives 16 bytes and a 16-byte input gives 32.
        cipher.init(Cipher.ENCRYPT_MODE, key, ivspec);

        return cipher.doFinal(aryData);
    }

    public byte[] decrypt(byte[] aryCipher, byte[] aryInitialVector, byte[] aryData) throws GeneralSecurityException {
        if( aryCipher == null || aryInitialVector == null || aryData == null || aryCipher.length==0 || aryInitialVector.length==0 || aryData.length==0 ){ return new byte[0]; };
        SecretKeySpec key = new SecretKeySpec(aryCipher, AES);

        AlgorithmParameterSpec iv = new IvParameterSpec(aryInitialVector);

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Decryption needs the same key and IV that were used for encryption.
        cipher.init(Cipher.DECRYPT_MODE, key, iv);

        return cipher.doFinal(aryData);
    }

}
