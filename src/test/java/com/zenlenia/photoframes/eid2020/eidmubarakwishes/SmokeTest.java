package com.zenlenia.photoframes.eid2020.eidmubarakwishes;

import static org.junit.Assert.assertNotNull;

import com.zenlenia.photoframes.eid2020.eidmubarakwishes.Activities.Editor_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void cardOpensEditor() {
        Editor_Activity editor = AppFlow.editor(false, 0);
        assertNotNull(editor);
    }
}
