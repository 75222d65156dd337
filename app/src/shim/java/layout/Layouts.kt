package layout

// Declarations only (see src/shim/README.md): the layout schema's top-level kinds (missing).
class OverlayLayout

class BottomSheetLayout
