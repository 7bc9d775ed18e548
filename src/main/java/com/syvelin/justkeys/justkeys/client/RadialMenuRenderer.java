package com.syvelin.justkeys.justkeys.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_332;

/**
 * Renderiza o menu radial: um anel com 3 setores de 120° demarcados,
 * um disco central, os ícones dos items em snapshot e uma bolinha
 * pointer seguindo o vetor acumulado do mouse.
 *
 * Os snapshots dos items são expostos pelo RadialMenuManager.
 */
@Environment(EnvType.CLIENT)
public class RadialMenuRenderer {

    // raio em screen px
    private static final int OUTER_RADIUS = 55;
    private static final int INNER_RADIUS = 26;

    // cores dos setores
    private static final int COLOR_SECTOR = 0x99202020;
    private static final int COLOR_SECTOR_HOVER = 0xCCFFD54A;
    private static final int COLOR_CENTER = 0xAA1A1A1A;
    private static final int COLOR_CENTER_BORDER = 0xFFFFD54A; // dourado leve
    private static final int COLOR_DIVIDER = 0xFF000000; // linha divisória preta entre setores
    private static final int COLOR_POINTER = 0xFFFFFFFF;

    // ângulos das bordas entre os 3 setores de 120°
    private static final double[] BOUNDARY_ANGLES = {30.0, 150.0, 270.0};

    public static void render(class_332 context) {
        if (!RadialMenuManager.isOpen()) return;

        var client = class_310.method_1551();
        if (client.field_1724 == null) return;

        int cx = context.method_51421() / 2;
        int cy = context.method_51443() / 2;

        // valor atual selecionado pelo manager
        int selected = RadialMenuManager.getCurrentSegment();

        // 1) desenha anel (3 fatias preenchidas)
        drawRing(context, cx, cy, selected);

        // 2) desenha divisórias
        drawDividers(context, cx, cy);

        // 3) desenha disco central
        drawCenterDisk(context, cx, cy);

        // 4) desenha ícones dos slots (snapshot)
        drawIcons(context, cx, cy, client, selected);

        // 5) desenha pointer (ponto branco no vetor acumulado)
        int pointerX = cx + (int) RadialMenuManager.getVectorX();
        int pointerY = cy - (int) RadialMenuManager.getVectorY();
        context.method_25294(pointerX - 2, pointerY - 2, pointerX + 2, pointerY + 2, COLOR_POINTER);
    }

    /**
     * Preenche o anel inteiro em 3 setores via varredura por pixel,
     * escolhendo cor por ângulo e juntando pixels vizinhos da mesma cor
     * em um único fill por linha.
     */
    private static void drawRing(class_332 context, int cx, int cy, int selected) {
        for (int sy = -OUTER_RADIUS; sy <= OUTER_RADIUS; sy++) {
            int rowY = cy + sy;
            double my = -sy; // y da tela cresce pra baixo; invertido pra que pra cima seja positivo
            int runStartX = Integer.MIN_VALUE;
            int runColor = 0;
            for (int sx = -OUTER_RADIUS; sx <= OUTER_RADIUS; sx++) {
                double dist = Math.hypot(sx, my);
                int color = 0;
                if (dist <= OUTER_RADIUS && dist >= INNER_RADIUS) {
                    int segment = angleToSegment(sx, my);
                    color = (segment == selected) ? COLOR_SECTOR_HOVER : COLOR_SECTOR;
                }
                if (color != runColor) {
                    // flush run
                    if (runColor != 0) {
                        context.method_25294(cx + runStartX, rowY, cx + sx, rowY + 1, runColor);
                    }
                    runStartX = sx;
                    runColor = color;
                }
            }
            // flush final run of row
            if (runColor != 0) {
                context.method_25294(cx + runStartX, rowY, cx + OUTER_RADIUS + 1, rowY + 1, runColor);
            }
        }
    }

    /**
     * Mapeia um ponto (relativo ao centro, y pra cima) pra índice de segmento
     * via ângulo, com os mesmos setores de 120° do RadialMenuManager.
     */
    private static int angleToSegment(double x, double y) {
        double angle = Math.toDegrees(Math.atan2(y, x)); // -180..180
        if (angle < 0) angle += 360;
        // bordas: 30° a 150°, 150° a 270°, 270° a 390°=30°
        if (angle >= 30 && angle < 150)        return RadialMenuManager.SEGMENT_TOP;
        else if (angle >= 150 && angle < 270)  return RadialMenuManager.SEGMENT_LEFT;
        else                                   return RadialMenuManager.SEGMENT_RIGHT;
    }

    private static void drawDividers(class_332 context, int cx, int cy) {
        for (double angleDeg : BOUNDARY_ANGLES) {
            double rad = Math.toRadians(angleDeg);
            double dx = Math.cos(rad);
            double dy = Math.sin(rad);
            // desenha linha sólida preta do raio interno até o externo
            for (int r = INNER_RADIUS; r <= OUTER_RADIUS; r++) {
                int px = cx + (int) (dx * r);
                int py = cy - (int) (dy * r); // menos pra y pra cima
                context.method_25294(px - 1, py - 1, px + 1, py + 1, COLOR_DIVIDER);
            }
        }
    }

    private static void drawCenterDisk(class_332 context, int cx, int cy) {
        // preenche disco (só visual)
        for (int sy = -INNER_RADIUS; sy <= INNER_RADIUS; sy++) {
            int rowY = cy + sy;
            double halfWidth = Math.sqrt(Math.max(0, INNER_RADIUS * INNER_RADIUS - sy * sy));
            int xStart = cx - (int) halfWidth;
            int xEnd = cx + (int) halfWidth;
            context.method_25294(xStart, rowY, xEnd, rowY + 1, COLOR_CENTER);
        }
        // borda dourada
        for (int sy = -INNER_RADIUS; sy <= INNER_RADIUS; sy++) {
            double halfWidth = Math.sqrt(Math.max(0, INNER_RADIUS * INNER_RADIUS - sy * sy));
            int rowY = cy + sy;
            int xL = cx - (int) halfWidth;
            int xR = cx + (int) halfWidth;
            context.method_25294(xL - 1, rowY, xL + 1, rowY + 1, COLOR_CENTER_BORDER);
            context.method_25294(xR - 1, rowY, xR + 1, rowY + 1, COLOR_CENTER_BORDER);
        }
    }

    /**
     * Desenha os itens em snapshot do RadialMenuManager: o do hotbar no
     * centro e os outros no meio de cada setor.
     */
    private static void drawIcons(class_332 context, int cx, int cy,
                                  class_310 client, int selected) {
        var centerStack = RadialMenuManager.getSnapshotCenter();
        var topStack = RadialMenuManager.getSnapshotTop();
        var leftStack = RadialMenuManager.getSnapshotLeft();
        var rightStack = RadialMenuManager.getSnapshotRight();

        // posições de ícones: aproximadamente no meio do anel
        int midRadius = 40;

        // centro: sempre desenhado no centro
        context.method_51427(centerStack, cx - 8, cy - 8);

        // top: ângulo 90° (topo)
        drawIconAtAngle(context, cx, cy, midRadius, 90, topStack);
        // left: ângulo 210° (esquerda-baixo, i.é. 180+30)
        drawIconAtAngle(context, cx, cy, midRadius, 210, leftStack);
        // right: ângulo -30° = 330° (direita-baixo)
        drawIconAtAngle(context, cx, cy, midRadius, 330, rightStack);
    }

    private static void drawIconAtAngle(class_332 context, int cx, int cy, int radius, double angleDeg,
                                        class_1799 stack) {
        double rad = Math.toRadians(angleDeg);
        int x = cx + (int) (Math.cos(rad) * radius) - 8;
        int y = cy - (int) (Math.sin(rad) * radius) - 8; // menos: y=cy-sin pra que 90° fique topo (note que y=0 é topo da tela)
        context.method_51427(stack, x, y);
    }
}
