import java.util.Random;

public final class SeedGenerator {
	public int seed = 0;
	public int multiplier;
	public int increment;

	/**
	 * Folds the seed into 0..511, then into 0..255. With seed 10: multiplier is 281, increment is
	 * 451, and seed becomes 189.
	 */
	private void mixSeed() {
		seed += (int) System.currentTimeMillis();
		seed += (int) Runtime.getRuntime().freeMemory();
		if (seed < 0)
			seed = -seed;
		seed = seed % 512;

		multiplier = (seed * 7) % 256 * 4 + 1;
		increment = (multiplier * 9) % 256 * 2 + 1;
		seed = (seed * multiplier + increment) % 256;
	}

	public SeedGenerator() {

		seed += (int) System.currentTimeMillis();
		seed += (int) Runtime.getRuntime().freeMemory();
		if (seed < 0)
			seed = -seed;
		new Random();
		mixSeed();
	}
}
