/*
 * Checks the helpers without a Spring context: PicCodeUtils builds a Base64 image of the requested
 * size and length, MyGifCaptcha.main writes a sample GIF to a fixed path, Utils normalizes paging
 * values, converts names and hashes with MD5, and SecurityServerException carries fixed error
 * codes.
 */
package com.talrovex.checkcode;

import com.talrovex.checkcode.utils.KidUtils;
import com.talrovex.checkcode.utils.MyGifCaptcha;
import com.talrovex.checkcode.utils.PicCode;
import com.talrovex.checkcode.utils.PicCodeUtils;
import com.talrovex.checkcode.utils.Utils;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Base64;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class UtilsTest {

    @Test
    void picCodeIsPngWithCountCharacters() throws Exception {
        // The arguments are width, height and character count, as the three asserts below trace.
        PicCode picCode = PicCodeUtils.getCoede(100, 30, 4);
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(picCode.getBase64())));
        assertEquals(100, image.getWidth());
        assertEquals(30, image.getHeight());
        assertEquals(4, picCode.getValidCode().length());
    }

    @Test
    void gifCaptchaMainWritesSample() throws Exception {
        File file = new File("/home/demo/Desktop/aa.gif");
        file.getParentFile().mkdirs();
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Console output from main is captured so the test can require that it printed something;
        // stdout is restored in finally even if main throws.
        System.setOut(new PrintStream(printed));
        try {
            MyGifCaptcha.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // main takes no arguments but writes to this fixed path, so the file is read back from
        // there.
        assertEquals("GIF89a", new String(Files.readAllBytes(file.toPath()), 0, 6));
        assertEquals(120, ImageIO.read(file).getWidth());
        assertFalse(printed.toString().trim().isEmpty());
    }

    @Test
    void utilsRules() {
        // A null or zero page becomes 1 and a null or zero limit becomes 10, while positive values
        // pass through.
        assertEquals(1, Utils.ensurePage(null));
        assertEquals(1, Utils.ensurePage(0));
        assertEquals(3, Utils.ensurePage(3));
        assertEquals(10, Utils.ensureLimit(null));
        assertEquals(10, Utils.ensureLimit(0));
        assertEquals(5, Utils.ensureLimit(5));
        assertEquals("user_name", Utils.humpToUnderline("userName"));
        // Only inner capitals get an underscore and are lowered; the first letter keeps its case.
        assertEquals("User_name", Utils.humpToUnderline("UserName"));
        // encrypt yields the lowercase hex MD5 of the text, and the MD5 of an empty byte array is
        // checked as well.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Utils.encrypt("abc"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Utils.md5(new byte[0]));
        assertTrue(KidUtils.getKid().matches("[0-9a-f]{32}"));
    }

    @Test
    void securityServerExceptionCodes() {
        // raiseDefault uses 47000, while raiseManager uses 47200 and keeps the given message.
        assertEquals(47000, assertThrows(SecurityServerException.class,
                () -> SecurityServerException.raiseDefault("m")).getCode());
        SecurityServerException e = assertThrows(SecurityServerException.class,
                () -> SecurityServerException.raiseManager("manager"));
        assertEquals(47200, e.getCode());
        assertEquals("manager", e.getMessage());
    }
}
