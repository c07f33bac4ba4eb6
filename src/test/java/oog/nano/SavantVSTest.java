/*
 * Runs a ten-round battle of SavantVS against the sample Tracker in an embedded Robocode engine
 * and passes when SavantVS places first more often.
 */
package oog.nano;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;

import robocode.BattleResults;
import robocode.control.BattleSpecification;
import robocode.control.BattlefieldSpecification;
import robocode.control.RobocodeEngine;
import robocode.control.events.BattleAdaptor;
import robocode.control.events.BattleCompletedEvent;

public class SavantVSTest {
	/**
	 * Static so the anonymous listener can hand its results to the assertion.
	 */
	static BattleResults[] results;

	@Test
	public void beatsTrackerInTheEngine() throws Exception {
		File jar = new File(sample.Tracker.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		// the engine finds robot jars only in its robots folder
		Files.copy(jar.toPath(), new File("target/classes", jar.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		System.setProperty("ROBOTPATH", "target/classes");
		RobocodeEngine engine = new RobocodeEngine(new File("target"));
		engine.addBattleListener(new BattleAdaptor() {
			public void onBattleCompleted(BattleCompletedEvent e) {
				// Results follow the selection order: index 0 is SavantVS, 1 is Tracker.
				results = e.getIndexedResults();
			}
		});
		// Passing true blocks until the battle ends, so results is set before the assertion.
		engine.runBattle(new BattleSpecification(10, new BattlefieldSpecification(),
				engine.getLocalRepository("oog.nano.SavantVS*,sample.Tracker")), true);
		engine.close();
		// A tie in first places fails.
		assertTrue(results[0].getFirsts() > results[1].getFirsts());
	}
}
