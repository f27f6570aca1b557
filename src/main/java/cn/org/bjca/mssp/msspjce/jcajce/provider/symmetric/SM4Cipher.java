package cn.org.bjca.mssp.msspjce.jcajce.provider.symmetric;

import cn.org.bjca.mssp.msspjce.crypto.engines.SM4Engine;

import java.io.ByteArrayOutputStream;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.IvParameterSpec;

/**
 * SM4/CBC/PKCS5Padding for the JCE. The input is collected and processed at doFinal.
 */
public class SM4Cipher extends CipherSpi {

    private static final int BLOCK = 16;
    private SM4Engine engine;
    private boolean encrypt;
    private byte[] iv;
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    @Override
    protected void engineSetMode(String mode) throws NoSuchAlgorithmException {
        if (!"CBC".equalsIgnoreCase(mode)) {
            throw new NoSuchAlgorithmException("only CBC mode: " + mode);
        }
    }

    @Override
    protected void engineSetPadding(String padding) throws NoSuchPaddingException {
        if (!"PKCS5Padding".equalsIgnoreCase(padding) && !"PKCS7Padding".equalsIgnoreCase(padding)) {
            throw new NoSuchPaddingException("only PKCS5Padding: " + padding);
        }
    }

    @Override
    protected int engineGetBlockSize() {
        return BLOCK;
    }

    @Override
    protected int engineGetOutputSize(int inputLen) {
        return (buffer.size() + inputLen) / BLOCK * BLOCK + BLOCK;
    }

    @Override
    protected byte[] engineGetIV() {
        return iv == null ? null : iv.clone();
    }

    @Override
    protected AlgorithmParameters engineGetParameters() {
        return null;
    }

    @Override
    protected void engineInit(int opmode, Key key, SecureRandom random) throws InvalidKeyException {
        throw new InvalidKeyException("SM4/CBC needs an IvParameterSpec");
    }

    @Override
    protected void engineInit(int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random)
            throws InvalidKeyException, InvalidAlgorithmParameterException {
        if (!(params instanceof IvParameterSpec) || ((IvParameterSpec) params).getIV().length != BLOCK) {
            throw new InvalidAlgorithmParameterException("SM4/CBC needs a 16-byte IV");
        }
        byte[] raw = key.getEncoded();
        if (raw == null || raw.length != BLOCK) {
            throw new InvalidKeyException("SM4 key must be 16 bytes");
        }
        encrypt = opmode == Cipher.ENCRYPT_MODE || opmode == Cipher.WRAP_MODE;
        engine = new SM4Engine(raw, encrypt);
        iv = ((IvParameterSpec) params).getIV();
        buffer.reset();
    }

    @Override
    protected void engineInit(int opmode, Key key, AlgorithmParameters params, SecureRandom random)
            throws InvalidKeyException {
        throw new InvalidKeyException("SM4/CBC needs an IvParameterSpec");
    }

    @Override
    protected byte[] engineUpdate(byte[] input, int inputOffset, int inputLen) {
        buffer.write(input, inputOffset, inputLen);
        return new byte[0];
    }

    @Override
    protected int engineUpdate(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset) {
        buffer.write(input, inputOffset, inputLen);
        return 0;
    }

    @Override
    protected byte[] engineDoFinal(byte[] input, int inputOffset, int inputLen)
            throws IllegalBlockSizeException, BadPaddingException {
        if (input != null) {
            buffer.write(input, inputOffset, inputLen);
        }
        byte[] data = buffer.toByteArray();
        buffer.reset();
        return encrypt ? encryptAll(data) : decryptAll(data);
    }

    @Override
    protected int engineDoFinal(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset)
            throws ShortBufferException, IllegalBlockSizeException, BadPaddingException {
        byte[] saved = buffer.toByteArray();
        byte[] result = engineDoFinal(input, inputOffset, inputLen);
        if (output.length - outputOffset < result.length) {
            buffer.write(saved, 0, saved.length);
            throw new ShortBufferException();
        }
        System.arraycopy(result, 0, output, outputOffset, result.length);
        return result.length;
    }

    private byte[] encryptAll(byte[] data) {
        int pad = BLOCK - data.length % BLOCK;
        byte[] out = new byte[data.length + pad];
        System.arraycopy(data, 0, out, 0, data.length);
        for (int i = data.length; i < out.length; i++) {
            out[i] = (byte) pad;
        }
        byte[] chain = iv.clone();
        for (int off = 0; off < out.length; off += BLOCK) {
            for (int i = 0; i < BLOCK; i++) {
                out[off + i] ^= chain[i];
            }
            engine.processBlock(out, off, out, off);
            System.arraycopy(out, off, chain, 0, BLOCK);
        }
        return out;
    }

    private byte[] decryptAll(byte[] data) throws IllegalBlockSizeException, BadPaddingException {
        if (data.length == 0 || data.length % BLOCK != 0) {
            throw new IllegalBlockSizeException("input is not a multiple of 16 bytes");
        }
        byte[] out = new byte[data.length];
        byte[] chain = iv.clone();
        for (int off = 0; off < data.length; off += BLOCK) {
            engine.processBlock(data, off, out, off);
            for (int i = 0; i < BLOCK; i++) {
                out[off + i] ^= chain[i];
            }
            System.arraycopy(data, off, chain, 0, BLOCK);
        }
        int pad = out[out.length - 1] & 0xff;
        if (pad < 1 || pad > BLOCK) {
            throw new BadPaddingException("bad padding");
        }
        for (int i = out.length - pad; i < out.length; i++) {
            if ((out[i] & 0xff) != pad) {
                throw new BadPaddingException("bad padding");
            }
        }
        byte[] plain = new byte[out.length - pad];
        System.arraycopy(out, 0, plain, 0, plain.length);
        return plain;
    }
}
