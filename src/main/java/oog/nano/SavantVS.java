/*
 * Robocode duel robot that spins its radar, aims its gun at the enemy's bearing plus a smoothed
 * lateral-velocity lead, and strafes at a speed chosen from hit counts. Each time enemy energy
 * falls, it picks the signed speed that was hit least after the current one.
 */
package oog.nano;

import robocode.AdvancedRobot;
import robocode.HitByBulletEvent;
import robocode.HitWallEvent;
import robocode.ScannedRobotEvent;
import robocode.util.Utils;

public class SavantVS extends AdvancedRobot {
	static final int DEPTH = 10;
	static final int DIVISOR = 11;
	/**
	 * Counts hits per [new speed][previous speed]; index minus 8 is the signed speed, and only
	 * indices 0, 4, 8, 12, 16 are chosen.
	 */
	static int[][] hits = new int[17][17];
	static double oldEnergy;
	static int maxVel;
	static int dir = 1;
	static int oldVel;
	static double enemyVel;

	public void run() {
		setTurnRadarRightRadians(Double.POSITIVE_INFINITY);
	}

	public void onScannedRobot(ScannedRobotEvent e) {
		double absBearing = 1e9;
		// Energy drop means the enemy fired: switch to the least-hit velocity
		if (oldEnergy > (oldEnergy = e.getEnergy())) {
			oldVel = maxVel;
			for (int i = 0; i < 17; i += 4) {
				if (hits[i][oldVel] < absBearing) {
					maxVel = i;
					absBearing = hits[i][oldVel];
				}
			}
			setMaxVelocity(Math.abs(maxVel - 8));
		}
		// The sign of maxVel minus 8, times dir, sets the direction.
		setAhead((maxVel - 8) * dir * 1000);
		setTurnLeftRadians(Math.cos(absBearing = e.getBearingRadians()));
		// Running average: (old times 10 plus lateral velocity over 16) over 11.
		enemyVel = (enemyVel * DEPTH + e.getVelocity() * Math
				.sin(e.getHeadingRadians() - (absBearing += getHeadingRadians())) / 16)
				/ DIVISOR;
		// Reverses the radar sweep on each scan to hold it on the target.
		setTurnRadarLeftRadians(getRadarTurnRemainingRadians());
		setTurnGunRightRadians(Utils.normalRelativeAngle(absBearing
				- getGunHeadingRadians())
				+ enemyVel);
		setFire(1.9);
	}

	public void onHitByBullet(HitByBulletEvent e) {
		hits[maxVel][oldVel]++;
	}

	public void onHitWall(HitWallEvent e) {
		// Reverses travel after striking a wall.
		dir = -dir;
	}
}
