package com.syvelin.justkeys.justkeys.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_310;

/**
 * Gerencia o estado do RadialMenu:
 * - quando abre, snapshot do item do slot atual do hotbar e dos 3 slots
 *   do inventário principal na mesma coluna
 * - acumula deltas de mouse para vetor de direção
 * - troca o item do hotbar conforme o segmento apontado:
 *     - top   = primeira linha do inventário
 *     - left  = segunda linha do inventário
 *     - right = terceira linha do inventário
 *
 * A troca vai pro servidor via clicks de inventário simulados (SWAP).
 *
 * O segmento atual (None / Top / Left / Right) vem do vetor: divide o
 * círculo em 3 setores de 120°, em sentido anti-horário a partir de 30°.
 * Zona morta de 16px no centro ignora movimento mínimo.
 */
@Environment(EnvType.CLIENT)
public class RadialMenuManager {

    public static final int SEGMENT_NONE = -1;
    public static final int SEGMENT_TOP = 0;
    public static final int SEGMENT_LEFT = 1;
    public static final int SEGMENT_RIGHT = 2;

    private static boolean open = false;
    private static double accumX = 0.0;
    private static double accumY = 0.0;
    private static int currentSegment = SEGMENT_NONE;
    private static int appliedSegment = SEGMENT_NONE; // ultima vez que trocamos items

    // dead zone em pixels (ao redor do centro, sem apontar pra lugar algum)
    private static final double DEAD_ZONE = 16.0;
    // raio máximo (clamp do vetor)
    private static final double MAX_RADIUS = 55.0;
    // escala de sensibilidade (delta bruto -> pixels do menu)
    private static final double SENSITIVITY_SCALE = 0.55;

    // snapshots dos items do slot do hotbar e dos 3 slots do inventário quando o menu abriu
    private static class_1799 snapshotCenter = class_1799.field_8037;
    private static class_1799 snapshotTop = class_1799.field_8037;
    private static class_1799 snapshotLeft = class_1799.field_8037;
    private static class_1799 snapshotRight = class_1799.field_8037;

    public static boolean isOpen() { return open; }

    public static void open() {
        open = true;
        accumX = 0.0;
        accumY = 0.0;
        currentSegment = SEGMENT_NONE;
        appliedSegment = SEGMENT_NONE;

        var client = class_310.method_1551();
        if (client.field_1724 != null) {
            int hotbarIndex = client.field_1724.method_31548().method_67532();
            // snapshots do slot do hotbar (centro) + 3 slots do inventário na mesma coluna
            snapshotCenter = client.field_1724.method_31548().method_5438(hotbarIndex).method_7972();
            snapshotTop = client.field_1724.method_31548().method_5438(9 + hotbarIndex).method_7972();
            snapshotLeft = client.field_1724.method_31548().method_5438(18 + hotbarIndex).method_7972();
            snapshotRight = client.field_1724.method_31548().method_5438(27 + hotbarIndex).method_7972();
        }
    }

    public static void close() {
        open = false;
        accumX = 0.0;
        accumY = 0.0;
        currentSegment = SEGMENT_NONE;
        appliedSegment = SEGMENT_NONE;
    }

    /**
     * Adiciona deltas de mouse ao vetor acumulado e recalcula o segmento
     * selecionado; a troca de items é aplicada na hora se o segmento mudar.
     */
    public static void addMouseDelta(double dx, double dy) {
        if (!open) return;

        accumX += dx * SENSITIVITY_SCALE;
        accumY -= dy * SENSITIVITY_SCALE; // y cresce pra baixo no mouse; cresce pra cima no plano cartesiano
        // clamp pra não sair do raio máximo
        double dist = Math.hypot(accumX, accumY);
        if (dist > MAX_RADIUS) {
            double scale = MAX_RADIUS / dist;
            accumX *= scale;
            accumY *= scale;
        }
        updateSelection();
    }

    /**
     * Recalcula em qual segmento estamos e, se mudou, aplica a troca.
     */
    private static void updateSelection() {
        double dist = Math.hypot(accumX, accumY);
        int newSegment;

        if (dist < DEAD_ZONE) {
            newSegment = SEGMENT_NONE;
        } else {
            // angulo em graus 0..360, 0 = direita, anti-horário positivo
            double angle = Math.toDegrees(Math.atan2(accumY, accumX));
            if (angle < 0) angle += 360.0;
            // setores de 120°: top = 30..150, left = 150..270, right = 270..360 + 0..30
            if (angle >= 30 && angle < 150)        newSegment = SEGMENT_TOP;   // top
            else if (angle >= 150 && angle < 270)  newSegment = SEGMENT_LEFT;  // left
            else                                   newSegment = SEGMENT_RIGHT; // right (wrap)
        }

        if (newSegment != currentSegment) {
            currentSegment = newSegment;
            applySegment(newSegment);
        }
    }

    /**
     * Troca os items do hotbar conforme o segmento alvo: desfaz a troca
     * do segmento aplicado antes e aplica a do novo.
     */
    private static void applySegment(int targetSegment) {
        if (targetSegment == appliedSegment) return;

        if (appliedSegment != SEGMENT_NONE) {
            // restaura o item original no slot anterior
            performSwap(appliedSegment);
        }
        if (targetSegment != SEGMENT_NONE) {
            // aplica o item do novo segmento
            performSwap(targetSegment);
        }
        appliedSegment = targetSegment;
    }

    public static int getCurrentSegment() { return currentSegment; }
    public static double getVectorX() { return accumX; }
    public static double getVectorY() { return accumY; }

    public static class_1799 getSnapshotCenter() { return snapshotCenter; }
    public static class_1799 getSnapshotTop() { return snapshotTop; }
    public static class_1799 getSnapshotLeft() { return snapshotLeft; }
    public static class_1799 getSnapshotRight() { return snapshotRight; }

    /**
     * Realiza a troca visual e server-side do item no hotbar atual
     * com o item do slot de inventario correspondente.
     *
     * Layout vanilla: hotbar = 0..8, primeira linha = 9..17,
     *                 segunda = 18..26, terceira = 27..35.
     *
     * Abordagem: simula um click SWAP pra trocar o item do slot
     * do hotbar com o item do slot do inventário.
     */
    private static void performSwap(int segment) {
        var client = class_310.method_1551();
        if (client.field_1724 == null) return;
        if (client.field_1724.field_7512 != client.field_1724.field_7498) {
            // se outro inventário está aberto, não mexe
            return;
        }

        int hotbarIndex = client.field_1724.method_31548().method_67532();

        // Identifica o slot do inventário correspondente ao segmento
        int mainInvSlotId = getMainInventorySlotId(segment, hotbarIndex);

        // Faz o swap server-side via SWAP:
        // slot do inventário correspondente <-> slot do hotbar atual
        client.field_1761.method_2906(
                client.field_1724.field_7498.field_7763,
                mainInvSlotId,
                hotbarIndex,
                class_1713.field_7791, // SWAP
                client.field_1724
        );
    }

    /**
     * Mapeia segmento -> slot index na tela do inventário do jogador.
     *
     * Slots do inventário do jogador (com screen handler "player"):
     *   5..8 = armadura
     *   9..35 = principal (3 linhas x 9)
     *   36..44 = hotbar
     *
     * Cada segmento usa uma linha do inventário principal, na mesma
     * coluna do slot atual do hotbar.
     */
    private static int getMainInventorySlotId(int segment, int hotbarIndex) {
        return switch (segment) {
            case SEGMENT_TOP -> 9 + hotbarIndex;    // primeira linha inventário, alinha com hotbar atual
            case SEGMENT_LEFT -> 18 + hotbarIndex;  // segunda linha inventário
            case SEGMENT_RIGHT -> 27 + hotbarIndex; // terceira linha inventário
            default -> 9 + hotbarIndex;
        };
    }
}
