package maps;

/**
 * Map is static and writable, so every caller shares and can change it.
 */
public class ShipMap
{
	// grid of cell values, one inner array per row

	public static int[][] Map = {
			{	 0		, 1,	 0,	},
	};
}
