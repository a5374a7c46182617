/*
 * Checks that WScriptHelloWorld, given an empty bean info before getContent as other tests do,
 * renders a wscript echo of hello world.
 */
package org.evderio.beans.example.helloWorld;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import rallerix.bean.EvdeRio;
import rallerix.beanInfo.EvdeRioInfo;

public class WScriptHelloWorldTest {
	@Test
	public void rendersAsShowPrintsIt() throws Exception {
		EvdeRio bean = new WScriptHelloWorld();
		bean.setEvdeRioInfo(new EvdeRioInfo());

		assertEquals("wscript.echo \"hello world\"", bean.getContent());
	}
}
