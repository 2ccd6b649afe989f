// Stand-in for Minecraft's GoalSelector (the host): starts, ticks and stops goals by priority; goals that share a flag never run together.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {
    private record Entry(int priority, Goal goal) { }

    private final List<Entry> goals = new ArrayList<>();
    private final List<Entry> running = new ArrayList<>();
    private int ticks;

    public void m_25352_(int priority, Goal goal) {
        goals.add(new Entry(priority, goal));
    }

    public void m_25363_(Goal goal) {
        for (Entry entry : List.copyOf(running)) {
            if (entry.goal() == goal) {
                stop(entry);
            }
        }
        goals.removeIf(entry -> entry.goal() == goal);
    }

    public List<Goal> goalsAt(int priority) {
        return goals.stream().filter(e -> e.priority() == priority).map(Entry::goal).toList();
    }

    public boolean isRunning(Goal goal) {
        return running.stream().anyMatch(e -> e.goal() == goal);
    }

    private void stop(Entry entry) {
        running.remove(entry);
        entry.goal().m_8041_();
    }

    public void tick() {
        for (Entry entry : List.copyOf(running)) {
            if (!entry.goal().canContinueToUse()) {
                stop(entry);
            }
        }
        List<Entry> byPriority = new ArrayList<>(goals);
        byPriority.sort(Comparator.comparingInt(Entry::priority));
        for (Entry entry : byPriority) {
            if (running.contains(entry) || !entry.goal().m_8036_()) {
                continue;
            }
            List<Entry> holders = running.stream().filter(r -> !Collections.disjoint(r.goal().getFlags(), entry.goal().getFlags())).toList();
            // A holder is replaced by priority alone here; vanilla also requires the running goal
            // to be interruptible.
            if (holders.stream().allMatch(r -> r.priority() > entry.priority())) {
                holders.forEach(this::stop);
                running.add(entry);
                entry.goal().m_8056_();
            }
        }
        ticks++;
        for (Entry entry : List.copyOf(running)) {
            if (entry.goal().m_183429_() || ticks % 2 == 0) {
                entry.goal().m_8037_();
            }
        }
    }
}
