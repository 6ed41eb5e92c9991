package bribevio;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JobsTest {
	static final String INVALID = "WALL_SIGN §4[Machine] | §4Invalid Machine |  | \n";
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();
	Server server;

	// the console's lines, on a server that starts when it is not running; gives back what they print
	String run(String... lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		// Output is captured in UTF-8 with autoflush so the § colour codes compare exactly; the
		// finally puts the real stream back even when a line throws.
		System.setOut(new PrintStream(b, true, "UTF-8"));
		try {
			if (server == null)
				server = new Server(dir.getRoot());
			for (String line : lines)
				if (!server.console(line)) {
					server.stop();
					server = null;
				}
		} finally {
			System.setOut(out);
		}
		return b.toString("UTF-8");
	}
	// owner's machine: a piston base at x 64 0, top above it, the sign east of it; gives back the sign
	String machine(int x, String top, String owner) throws Exception {
		// The sign sits at x+1 facing WEST, and WEST is -1 on x, so the side it names is the
		// piston at x.
		run("block " + x + " 64 0 PISTON_BASE", "block " + x + " 65 0 " + top, "sign " + owner + " " + (x + 1) + " 64 0 WEST [Machine]");
		return run("look " + (x + 1) + " 64 0");
	}
	static String valid(String type) {
		return "WALL_SIGN §3[Machine] | §3" + type + " |  | \n";
	}
	@Before
	public void start() throws Exception {
		run("join alice", "op alice");
	}

	@Test
	public void startWritesConfigAndRestartKeepsData() throws Exception {
		run("as alice addenergy 70");
		machine(0, "LEAVES", "alice");
		run("stop");
		Path config = new File(dir.getRoot(), "plugins/bribevio/config.yml").toPath();
		String text = new String(Files.readAllBytes(config), "UTF-8");
		// The written config.yml is expected to have 14 lines; changing ": 280" to ": 278" swaps
		// the wrench item from STICK (id 280) to DIAMOND_PICKAXE (id 278), which the inv line then
		// shows.
		assertEquals(14, text.split("\n").length);
		Files.write(config, text.replace(": 280", ": 278").getBytes("UTF-8"));
		assertEquals("§aNumber of Machine: 1\n§aEnergy: 70.0\n[DIAMOND_PICKAXE [Super Wrench]]\n",
				run("join alice", "bribevio", "energy alice", "as alice getWrench", "inv alice", "stop"));
		// A one-byte machine.data that is no valid serialized data makes startup count 0 machines
		// and keep the bad file as machine.data.bak, which the next assertion reads back.
		Files.write(new File(dir.getRoot(), "plugins/bribevio/machine.data").toPath(), "x".getBytes());
		assertEquals("§aNumber of Machine: 0\n", run("bribevio", "stop"));
		assertEquals("x", new String(Files.readAllBytes(new File(dir.getRoot(), "plugins/bribevio/machine.data.bak").toPath())));
	}

	@Test
	public void commands() throws Exception {
		assertEquals("[alice] §aEnergy: 0.0\n", run("as alice energy"));
		// 5 from alice plus 2.5 from the console gives 7.5; the non-number amount prints nothing
		// and changes nothing, and the total outlasts quit and join.
		assertEquals("§aEnergy: 7.5\n", run("as alice addenergy 5", "addenergy alice 2.5", "addenergy alice x", "quit alice", "join alice", "energy alice"));
		// Typed at the console without a player name, both commands print Player do not found.
		assertEquals("Player do not found\nPlayer do not found\n", run("energy", "addenergy 5"));
		assertEquals("You must be a player!\n[STICK [Super Wrench]]\n§aNumber of Machine: 0\n", run("getWrench", "as alice getWrench", "inv alice", "bribevio"));
	}

	@Test
	public void signsBuildMachinesForPermittedPlayers() throws Exception {
		run("join bob");
		assertEquals(valid("Wind turbine"), machine(0, "LEAVES", "alice"));
		assertEquals(valid("Coobblestone generator"), machine(10, "BRICK", "alice"));
		assertEquals(valid("Mining Drill"), machine(20, "IRON_BLOCK", "alice"));
		// STONE on top is no machine kind, and bob is not op, so the stub gives him no permission;
		// both signs read Invalid Machine.
		assertEquals(INVALID, machine(30, "STONE", "alice"));
		assertEquals(INVALID, machine(40, "LEAVES", "bob"));
		assertEquals("§aNumber of Machine: 3\n", run("bribevio"));
	}

	@Test
	public void wrenchTellsTypeAndOwner() throws Exception {
		run("join bob", "as bob getWrench");
		machine(0, "LEAVES", "alice");
		assertEquals("[bob] Machine: Wind turbine Owner: alice\n[bob] Machine: Wind turbine Owner: unknown\n",
				run("click bob 1 64 0", "quit alice", "click bob 1 64 0"));
	}

	@Test
	public void cobblestoneGeneratorSellsForMoreEnergyThanItsCost() throws Exception {
		run("addenergy alice 50");
		machine(0, "BRICK", "alice");
		// With 50 energy the click is refused; with 110 it gives one COBBLESTONE and leaves 60, so
		// the energy falls by 50.
		assertEquals("[alice] Insufficent energy\n[COBBLESTONE]\n§aEnergy: 60.0\n",
				run("click alice 1 64 0", "addenergy alice 60", "click alice 1 64 0", "inv alice", "energy alice"));
	}

	@Test
	public void windTurbineMakesEnergyUntilBroken() throws Exception {
		machine(0, "LEAVES", "alice");
		// Nothing is gained by tick 59, 1.28 by tick 60 and 2.56 by tick 70; after adding 99999
		// the total of 100001.56 comes back to 100000.0 ten ticks later.
		assertEquals("§aEnergy: 0.0\n§aEnergy: 1.28\n§aEnergy: 2.56\n§aEnergy: 100000.0\n",
				run("tick 59", "energy alice", "tick 1", "energy alice", "tick 10", "energy alice", "addenergy alice 99999", "tick 10", "energy alice"));
		// Removing the LEAVES top and letting ten ticks pass turns the sign invalid and drops the
		// machine count to zero.
		assertEquals(INVALID + "§aNumber of Machine: 0\n", run("block 0 65 0 AIR", "tick 10", "look 1 64 0", "bribevio"));
	}

	@Test
	public void drillDigsForEnergyUntilBedrock() throws Exception {
		run("addenergy alice 200", "block 0 63 0 STONE", "block 0 61 0 BEDROCK");
		machine(0, "IRON_BLOCK", "alice");
		// At 200 energy the stone below is still there after 60 ticks; at 201 it is gone by tick
		// 140, leaving 1.0, so a dig costs 200; with 1001 and 160 more ticks 200 more is spent and
		// the bedrock stays.
		assertEquals("STONE\nAIR\n§aEnergy: 1.0\nBEDROCK\n§aEnergy: 801.0\n", run("tick 60", "look 0 63 0", "addenergy alice 1",
				"tick 80", "look 0 63 0", "energy alice", "addenergy alice 1000", "tick 160", "look 0 61 0", "energy alice"));
	}
}
