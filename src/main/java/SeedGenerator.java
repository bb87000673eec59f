import java.util.Random;

public final class SeedGenerator {
	public int seed = 0;
	public int x5;
	public int y5;

	/**
	 * Folds the seed into 0..511, then into 0..255. With seed 10: x5 is 281, y5 is 451, and seed
	 * becomes 189.
	 */
	private void mixSeed() {
		seed += (int) System.currentTimeMillis();
		seed += (int) Runtime.getRuntime().freeMemory();
		if (seed < 0)
			seed = -seed;
		seed = seed % 512;

		x5 = (seed * 7) % 256 * 4 + 1;
		y5 = (x5 * 9) % 256 * 2 + 1;
		seed = (seed * x5 + y5) % 256;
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
